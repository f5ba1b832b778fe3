/*
 * Drives LoginActivity's fragment through its data binding, typing into the fields and clicking
 * its buttons, with the SMS and captcha codes read back from the server replacement. Network
 * answers arrive on the main looper, so each click is followed by waitUntil on a visible result: a
 * disabled button, a finishing activity or a new toast. The remaining tests log in through
 * TestServer and then open MainActivity to reach the expired-token and logout paths.
 */
package com.alrivel.superemployee.account;

import static com.alrivel.superemployee.CoreTestSupport.home;
import static com.alrivel.superemployee.CoreTestSupport.started;
import static com.alrivel.superemployee.CoreTestSupport.withText;
import static com.alrivel.superemployee.CoreTestSupport.type;
import static com.alrivel.superemployee.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.TestServer;
import com.alrivel.superemployee.databinding.LoginFragmentBinding;
import com.alrivel.superemployee.db.bean.User;
import com.alrivel.superemployee.main.MainActivity;
import com.alrivel.superemployee.util.ResourceUtils;
import com.alrivel.superemployee.util.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Log in, the login-expired path and log out, through the screens against the server
 * replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static LoginFragmentBinding openLogin() {
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // findBinding walks up from a view inside the fragment to its bound root, so the
        // fragment's binding is reached without a fragment reference.
        return DataBindingUtil.findBinding(activity.findViewById(R.id.tv_user_protocol));
    }

    private static Activity activityOf(View view) {
        return (Activity) view.getContext();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void newUserGetsACodeLogsInAndTheScreenCloses() {
        final LoginFragmentBinding b = openLogin();
        type(b.etPhoneNumber, "13712345678");
        // The field groups an 11-digit number as 3, 4 and 4 digits while it is typed.
        assertEquals("137 1234 5678", b.etPhoneNumber.getText().toString());
        b.btnGetCode.performClick();
        // The button turning disabled marks the start of the countdown, which reads 60s at first.
        waitUntil(() -> !b.btnGetCode.isEnabled());
        assertEquals("60s", b.btnGetCode.getText().toString());
        String code = server.server.lastSmsCode("13712345678");
        assertNotNull(code);

        type(b.etCheckCode, code);
        assertTrue(b.btnLogin.isEnabled());
        b.btnLogin.performClick();
        waitUntil(() -> activityOf(b.btnLogin).isFinishing());
        assertTrue(UserManager.isLoggedIn());
        assertEquals("13712345678", server.customer(UserManager.getCustomerNumber()).path("mobilePhone").asText());

        // 61 s of looper time carries the 60 s countdown past its end, which enables the button
        // and restores its label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(b.btnGetCode.isEnabled());
        assertEquals(ResourceUtils.getString(R.string.get_identifying_code), b.btnGetCode.getText().toString());
    }

    @Test
    public void wrongCodesShowTheRepliesThenTheCaptchaWhichTheNextLoginSends() {
        final LoginFragmentBinding b = openLogin();
        type(b.etPhoneNumber, TestServer.PHONE_PLAIN);
        b.btnGetCode.performClick();
        waitUntil(() -> !b.btnGetCode.isEnabled());
        String code = server.server.lastSmsCode(TestServer.PHONE_PLAIN);
        // The wrong code always differs from the real one: 111111 if the server happened to send
        // 000000, else 000000.
        type(b.etCheckCode, code.equals("000000") ? "111111" : "000000");

        View captchaRow = (View) b.ivCaptcha.getParent();
        for (int i = 1; i <= 3; i++) {
            // The count is taken before each click, so a repeat of the same message still counts
            // as a new toast.
            final int toasts = ShadowToast.shownToastCount();
            b.btnLogin.performClick();
            waitUntil(() -> ShadowToast.shownToastCount() > toasts && !b.getViewModel().showDialog.get());
            assertEquals(i < 3 ? "短信验证码错误" : "短信验证码错误，请输入图形验证码", toast());
            // The first two failures keep the captcha row gone; the third changes the message and
            // shows the row.
            assertEquals(i < 3 ? View.GONE : View.VISIBLE, captchaRow.getVisibility());
        }
        waitUntil(() -> b.getViewModel().captchaImage.get() != null);
        final Bitmap first = ((BitmapDrawable) b.ivCaptcha.getDrawable()).getBitmap();
        assertNotNull(first);
        b.ivCaptcha.performClick();
        // A tap on the image loads a new one; the new bitmap is compared with the first by
        // reference.
        waitUntil(() -> ((BitmapDrawable) b.ivCaptcha.getDrawable()).getBitmap() != first);

        // The captcha answer goes into etPassword, and lastCaptchaCode belongs to the refreshed
        // image.
        type(b.etPassword, server.server.lastCaptchaCode());
        type(b.etCheckCode, code);
        b.btnLogin.performClick();
        waitUntil(() -> activityOf(b.btnLogin).isFinishing());
        // PHONE_PLAIN is the seeded customer 10000002, so this login reuses that customer instead
        // of creating one.
        assertEquals("10000002", UserManager.getCustomerNumber());
    }

    @Test
    public void inputChecksAndTheLoginButtonState() {
        LoginFragmentBinding b = openLogin();
        b.btnGetCode.performClick();
        assertEquals(ResourceUtils.getString(R.string.phone_number_cannot_be_empty), toast());
        // assertNotEquals against TRUE accepts false or an unset flag: the input check stopped the
        // request before any progress dialog.
        assertNotEquals(Boolean.TRUE, b.getViewModel().showDialog.get());

        type(b.etCheckCode, "1234");
        type(b.etPhoneNumber, "1380013800");
        // A 10-digit phone keeps login disabled; 11 digits with a 4-digit code enable it, and a
        // 3-digit code disables it again.
        assertFalse(b.btnLogin.isEnabled());
        type(b.etPhoneNumber, "13800138000");
        assertTrue(b.btnLogin.isEnabled());
        type(b.etCheckCode, "123");
        assertFalse(b.btnLogin.isEnabled());

        type(b.etCheckCode, "1234");
        type(b.etPhoneNumber, "23800138000");
        // Enabling looks at lengths only: 23800138000 has 11 digits, and only the click rejects
        // its form.
        assertTrue(b.btnLogin.isEnabled());
        b.btnLogin.performClick();
        assertEquals(ResourceUtils.getString(R.string.incorrect_phone_number), toast());
        assertNotEquals(Boolean.TRUE, b.getViewModel().showDialog.get());
    }

    @Test
    public void expiredLoginOpensTheLoginScreenAndTheHomeScreenClearsTheUser() {
        server.login(TestServer.PHONE_VERIFIED);
        User user = UserManager.getCurrentUser();
        // The token is replaced only in the local user, so the server no longer accepts the home
        // screen's requests.
        user.setToken("expired-token");
        UserManager.saveUser(user);

        Robolectric.buildActivity(MainActivity.class).setup();
        // The rejection is handled asynchronously; the wait ends once UserManager no longer holds
        // a login.
        waitUntil(() -> !UserManager.isLoggedIn());
        started(LoginActivity.class);
        assertEquals(ResourceUtils.getString(R.string.please_login_again), toast());
    }

    @Test
    public void logoutFromMeClearsTheUserAndMeAsksForLoginAgain() {
        server.login(TestServer.PHONE_VERIFIED);
        MainActivity main = home(R.id.rb_me);
        final View root = main.getWindow().getDecorView();
        // The Me page fills in the seeded customer's details from the server; the wait ends when
        // that text appears.
        waitUntil(() -> withText(root, "张伟") != null);

        withText(root, ResourceUtils.getString(R.string.logout)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming logs out without a server wait, so an idle of the looper is enough for the
        // checks below.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(UserManager.isLoggedIn());
        assertEquals(ResourceUtils.getString(R.string.logout_success), toast());
        // Logout switches home to the find-job tab and starts no other screen.
        assertTrue(((RadioButton) main.findViewById(R.id.rb_find_job)).isChecked());
        assertNull(shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.rb_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ResourceUtils.getString(R.string.not_login), toast());
        started(LoginActivity.class);
    }
}
