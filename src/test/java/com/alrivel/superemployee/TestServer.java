/*
 * Wraps AppServer for tests: start and stop swap ApiPath.baseUrl to and from the running server.
 * The wait helpers poll a condition while stepping the main looper, and login drives
 * LoginViewModel through the SMS-code exchange. A TestServer must be stopped by the test that
 * started it, or later tests keep its base URL. customer and login read and change the server's
 * data, so they belong between start and stop.
 */
package com.alrivel.superemployee;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alrivel.superemployee.account.LoginViewModel;
import com.alrivel.superemployee.http.ApiPath;
import com.alrivel.superemployee.util.UserManager;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.AppServer;

/**
 * The in-process server replacement for tests: start() resets the core state, starts AppServer on
 * a free port and points ApiPath.baseUrl at it; stop() undoes both. login(phone) logs a customer
 * in as the login screen does (LoginViewModel: SMS code, then loginWithClient and
 * UserManager.saveLogin).
 */
public final class TestServer {
    /** Seeded customer 10000001: verified, entered at a factory, with agent, balance and salary. */
    public static final String PHONE_VERIFIED = "13800138000";
    /** Seeded customer 10000002: not verified, not entered, nothing waiting. */
    public static final String PHONE_PLAIN = "13900139000";
    /**
     * Real-time limit shared by every wait; the loop measures it with System.currentTimeMillis,
     * not with the looper clock.
     */
    private static final long TIMEOUT_MS = 10000;

    /**
     * Public so tests can read lastSmsCode and lastCaptchaCode from the server directly.
     */
    public final AppServer server;
    private final String defaultBaseUrl;

    private TestServer(AppServer server, String defaultBaseUrl) {
        this.server = server;
        this.defaultBaseUrl = defaultBaseUrl;
    }

    public static TestServer start() throws Exception {
        CoreTestSupport.resetCoreState();
        // Port 0 lets AppServer take a free port, so tests never clash on a fixed one.
        AppServer server = new AppServer(0);
        // The current base URL is captured before it is replaced, so stop can put it back.
        TestServer testServer = new TestServer(server, ApiPath.baseUrl);
        ApiPath.baseUrl = server.start();
        return testServer;
    }

    public void stop() throws Exception {
        server.stop();
        ApiPath.baseUrl = defaultBaseUrl;
        // Resetting after stop as well as before start keeps this test's core state out of the
        // next test.
        CoreTestSupport.resetCoreState();
    }

    /** Runs the main looper's due tasks until condition holds; fails after 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        waitUntil(condition, Duration.ZERO);
    }

    /** As waitUntil, the main looper's clock running too (for what is posted with a delay). */
    public static void runUntil(BooleanSupplier condition) {
        waitUntil(condition, Duration.ofMillis(10));
    }

    private static void waitUntil(BooleanSupplier condition, Duration tick) {
        long deadline = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            // With a zero tick only tasks already due run. With 10 ms the looper clock moves 10 ms
            // per round, and each round also sleeps 10 ms, so at most about 10 s of looper time
            // fits before the deadline: runUntil suits delays of a few seconds, not 60 s.
            shadowOf(Looper.getMainLooper()).idleFor(tick);
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so a condition met on the last round
            // still passes.
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not reached in " + TIMEOUT_MS + " ms");
            }
            try {
                // The pause gives HTTP threads time to finish and post their callbacks before the
                // next round.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits until no call of the app's HTTP client is running (OkHttp names a call's thread after
     * its URL until it has posted the callback), then runs what is due on the main looper.
     */
    public static void awaitCalls() {
        waitUntil(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread.getName().startsWith("OkHttp http")));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The server's live record of the customer with this number. */
    public ObjectNode customer(String number) {
        for (JsonNode c : server.data().withArray("customers")) {
            if (number.equals(c.path("customerNumber").asText())) {
                return (ObjectNode) c;
            }
        }
        throw new AssertionError("no customer " + number);
    }

    /** Logs the customer with this phone in (a new one is created); returns the customer number. */
    public String login(String phone) {
        final LoginViewModel model = new LoginViewModel();
        model.phoneNumber.set(phone);
        model.sendVerifyCode();
        waitUntil(() -> !model.showDialog.get());
        String code = server.lastSmsCode(phone);
        assertTrue("no SMS code sent to " + phone, code != null);
        model.verifyCode.set(code);
        model.login();
        waitUntil(() -> !model.showDialog.get());
        // Success is judged by UserManager, not by the model; the number returned is, for example,
        // 10000002 for the seeded PHONE_PLAIN.
        assertTrue("login of " + phone + " failed", UserManager.isLoggedIn());
        return UserManager.getCustomerNumber();
    }
}
