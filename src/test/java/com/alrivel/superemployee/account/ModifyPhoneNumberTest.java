/*
 * Walks the phone-change screens by view position: row reads an input row of ll_top, content finds
 * the step's form inside the nested fl_content frames, and bindNewNumber finishes any path on its
 * last screen. Each path logs in PHONE_PLAIN (customer 10000002) and loads its user info first,
 * since the first step shows the current number from it. Steps are reached as started activities:
 * each is waited for with peekNextStartedActivity, then taken with next.
 */
package com.alrivel.superemployee.account;

import static com.alrivel.superemployee.CoreTestSupport.next;
import static com.alrivel.superemployee.CoreTestSupport.started;
import static com.alrivel.superemployee.CoreTestSupport.type;
import static com.alrivel.superemployee.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.TestServer;
import com.alrivel.superemployee.http.ApiEndpoints;
import com.alrivel.superemployee.http.ApiInvocationHandler;
import com.alrivel.superemployee.main.model.UserInfoModel;
import com.alrivel.superemployee.util.ResourceUtils;
import com.alrivel.superemployee.util.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Change the phone number: by a code to the old number, or by verifying the account, then
 * the new number's code; logged out, the first step asks for login.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyPhoneNumberTest {
    private static final String NEW_PHONE = "13711112222";
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** Logged in, the home screen loads the user info (userInfoInquiry) as Me does. */
    private void login() throws Exception {
        server.login(TestServer.PHONE_PLAIN);
        // The user info is fetched synchronously with execute and stored in UserManager, so the
        // first step can show the masked current number.
        UserManager.updateUserInfo(ApiInvocationHandler.create(ApiEndpoints.class)
                .getUserInfo(UserManager.getCustomerNumber()).execute(UserInfoModel.class).getBody());
    }

    /** The input row at index of ll_top: its label, its field and (if any) its button. */
    private static ViewGroup row(Activity activity, int index) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.ll_top)).getChildAt(index);
    }

    private static ViewGroup content(Activity activity) {
        ViewGroup outer = activity.findViewById(R.id.fl_content);
        // The screen's fl_content holds a layout with its own fl_content; the form is the first
        // child of that inner frame.
        ViewGroup inner = ((ViewGroup) outer.getChildAt(0)).findViewById(R.id.fl_content);
        return (ViewGroup) inner.getChildAt(0);
    }

    /** The new-number step: its code, then confirm; it posts ViewTag(12) and closes. */
    private void bindNewNumber(final Activity step) {
        type((TextView) row(step, 0).getChildAt(1), NEW_PHONE);
        final Button send = (Button) row(step, 2).getChildAt(2);
        send.performClick();
        // The send button turning disabled is the sign the code request went out, so a code for
        // NEW_PHONE can then be read from the server.
        waitUntil(() -> !send.isEnabled());
        type((TextView) row(step, 2).getChildAt(1), server.server.lastSmsCode(NEW_PHONE));
        Button confirm = (Button) content(step).getChildAt(1);
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        waitUntil(step::isFinishing);
        // Both the server's record of 10000002 and the locally stored user now carry NEW_PHONE.
        assertEquals(NEW_PHONE, server.customer("10000002").path("mobilePhone").asText());
        assertEquals(NEW_PHONE, UserManager.getCurrentUser().getMobilePhone());
    }

    @Test
    public void byTheOldNumbersCodeThenTheNewNumber() throws Exception {
        login();
        final Activity first = Robolectric.buildActivity(ModifyPhoneNumberByOldNumberActivity.class).setup().get();
        // 13900139000 is shown with its middle four digits masked: the first three, four stars,
        // then the last four.
        assertEquals("139****9000", ((TextView) row(first, 0).getChildAt(1)).getText().toString());
        final Button send = (Button) row(first, 2).getChildAt(2);
        send.performClick();
        waitUntil(() -> !send.isEnabled());
        Button next = first.findViewById(R.id.btn_next);
        type((TextView) row(first, 2).getChildAt(1), "123");
        // A 3-digit code leaves next disabled.
        assertTrue(!next.isEnabled());
        type((TextView) row(first, 2).getChildAt(1), server.server.lastSmsCode(TestServer.PHONE_PLAIN));
        next.performClick();
        // peek leaves the started intent in place, so next can still take it.
        waitUntil(() -> shadowOf(first).peekNextStartedActivity() != null);

        bindNewNumber(next(ModifyPhoneNumberVerifyNewNumberActivity.class));
        // Binding the new number finishes the first step too, not only the new-number screen.
        assertTrue(first.isFinishing());
    }

    @Test
    public void byVerifyingTheAccountThenTheNewNumber() throws Exception {
        login();
        Activity first = Robolectric.buildActivity(ModifyPhoneNumberByOldNumberActivity.class).setup().get();
        ViewGroup root = content(first);
        // The form's last child is the link to the verify-account path.
        root.getChildAt(root.getChildCount() - 1).performClick();
        final Activity verify = next(ModifyPhoneNumberByVerifyAccountActivity.class);
        ViewGroup form = content(verify);
        ViewGroup fields = (ViewGroup) form.getChildAt(1);
        TextView phone = (TextView) ((ViewGroup) fields.getChildAt(0)).getChildAt(1);
        TextView code = (TextView) ((ViewGroup) fields.getChildAt(2)).getChildAt(1);
        final TextView title = (TextView) form.getChildAt(0);
        final Button submit = (Button) form.getChildAt(2);

        type(phone, TestServer.PHONE_VERIFIED);
        submit.performClick();
        // PHONE_VERIFIED belongs to customer 10000001, so the server refuses it for this account
        // with the quoted toast.
        waitUntil(() -> "手机号码不是当前账号绑定的号码".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        type(phone, TestServer.PHONE_PLAIN);
        submit.performClick();
        // The right number moves the form to its code stage: the title then shows the number, and
        // the same submit button sends the code.
        waitUntil(() -> title.getText().toString().contains(TestServer.PHONE_PLAIN));
        type(code, server.server.lastSmsCode(TestServer.PHONE_PLAIN));
        submit.performClick();
        waitUntil(() -> shadowOf(verify).peekNextStartedActivity() != null);

        bindNewNumber(next(ModifyPhoneNumberVerifyNewNumberActivity.class));
        assertTrue(verify.isFinishing());
        // Both earlier steps finish once the new number is bound.
        assertTrue(first.isFinishing());
    }

    @Test
    public void loggedOutTheFirstStepAsksForLoginAndTheNextTapDoesNotCrash() throws Exception {
        Activity first = Robolectric.buildActivity(ModifyPhoneNumberByOldNumberActivity.class).setup().get();
        String notLogin = ResourceUtils.getString(R.string.not_login);
        assertEquals(notLogin, ShadowToast.getTextOfLatestToast());
        started(LoginActivity.class);

        // Clearing the toast record makes the count below measure only the two taps.
        ShadowToast.reset();
        row(first, 2).getChildAt(2).performClick();
        first.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Send and next each give the not_login toast again instead of failing without a user.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(notLogin, ShadowToast.getTextOfLatestToast());
        started(LoginActivity.class);

        // back from logging in, the code goes to the new login's phone
        login();
        row(first, 2).getChildAt(2).performClick();
        waitUntil(() -> !row(first, 2).getChildAt(2).isEnabled());
    }
}
