/*
 * Drives the Me tab of MainActivity against TestServer. openMe logs a test phone in, opens the tab
 * and waits until the view model holds a user and has stopped loading. Rows are found by their
 * label text. tap climbs from the label to the nearest view with a click listener, then idles the
 * main looper so the started activity or shown dialog can be checked. One test edits the server's
 * customer record and pulls to refresh; the others check what each row opens for a verified user
 * and for a plain one.
 */
package com.alrivel.superemployee.main;

import static com.alrivel.superemployee.CoreTestSupport.find;
import static com.alrivel.superemployee.CoreTestSupport.home;
import static com.alrivel.superemployee.CoreTestSupport.showing;
import static com.alrivel.superemployee.CoreTestSupport.started;
import static com.alrivel.superemployee.CoreTestSupport.string;
import static com.alrivel.superemployee.CoreTestSupport.withText;
import static com.alrivel.superemployee.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.TestServer;
import com.alrivel.superemployee.account.ModifyPhoneNumberByOldNumberActivity;
import com.alrivel.superemployee.account.WorkCardActivity;
import com.alrivel.superemployee.databinding.FragmentMeBinding;
import com.alrivel.superemployee.other.InviteActivity;
import com.alrivel.superemployee.profile.BankCardActivity;
import com.alrivel.superemployee.profile.UserContactActivity;
import com.alrivel.superemployee.recruit.MyFollowingActivity;
import com.alrivel.superemployee.recruit.MySignUpActivity;
import com.alrivel.superemployee.ui.dialog.AgentDialog;
import com.alrivel.superemployee.ui.dialog.IdCardInfoDialog;
import com.alrivel.superemployee.ui.dialog.VerifyDialog;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Me tab: the user's figures, pull to refresh, and every row opening the screen or
 * dialog its label names. Log out through Me is in account/LoginTest.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTest {
    private TestServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** Logs phone in, starts the app and opens Me once it shows the user. */
    private FragmentMeBinding openMe(String phone) {
        server.login(phone);
        main = home(R.id.rb_me);
        FragmentMeBinding me = find(main, FragmentMeBinding.class);
        // Both conditions are required so that later reads see a finished load, not a user that is
        // still being refreshed.
        waitUntil(() -> me.getViewModel().user.get() != null && !me.getViewModel().loading.get());
        return me;
    }

    /** The row that holds the label. */
    private static View row(FragmentMeBinding me, int label) {
        // The label's parent is taken as the row, so the row's value text can be searched for
        // inside it.
        return (View) withText(me.getRoot(), string(label)).getParent();
    }

    /** Taps the row labelled label: the label itself or the row that holds it. */
    private static void tap(FragmentMeBinding me, int label) {
        View view = withText(me.getRoot(), string(label));
        // Some labels carry their own listener while others rely on an enclosing row, so the walk
        // stops at the first view that has one.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void meShowsTheUserAndAPullPicksUpTheServersChange() {
        FragmentMeBinding me = openMe(TestServer.PHONE_VERIFIED);
        assertEquals("张伟", me.userNameText.getText().toString());
        assertEquals(string(R.string.hx_work_number) + "HD0318", me.workNumberText.getText().toString());
        View root = me.getRoot();
        // The phone number is shown masked, keeping its first three and last four digits.
        assertNotNull(withText(row(me, R.string.modify_phone_number), "138****8000"));
        assertNotNull(withText(row(me, R.string.identity_verify), string(R.string.verified)));
        assertNotNull(withText(row(me, R.string.work_card), string(R.string.verified)));

        TestServer.awaitCalls(); // no earlier reply may land after the pull's
        // The server record is edited directly: the user name is cleared, identityTag drops to 0
        // and badgeStatus becomes 2, all of which the pull must pick up.
        server.customer("10000001").put("userName", (String) null).put("identityTag", 0);
        ((ObjectNode) server.customer("10000001").path("work")).put("badgeStatus", 2);
        // The looper is advanced two seconds before the pull, and autoRefresh must report that the
        // refresh was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(((SmartRefreshLayout) root).autoRefresh());
        // With the name cleared, the name text falls back to the gold_card string.
        waitUntil(() -> string(R.string.gold_card).equals(me.userNameText.getText().toString()));
        assertNotNull(withText(row(me, R.string.identity_verify), string(R.string.no_verified)));
        // badgeStatus 2 is shown as verify_ing, while the verified user's status 3 is passed on as
        // badge_status in the work card test.
        assertNotNull(withText(row(me, R.string.work_card), string(R.string.verify_ing)));
    }

    @Test
    public void everyRowOpensWhatItsLabelNames() {
        FragmentMeBinding me = openMe(TestServer.PHONE_VERIFIED);
        tap(me, R.string.my_following);
        started(MyFollowingActivity.class);
        tap(me, R.string.my_sign_up);
        started(MySignUpActivity.class);
        tap(me, R.string.invite_friend);
        started(InviteActivity.class);
        tap(me, R.string.bank_card);
        started(BankCardActivity.class);
        tap(me, R.string.modify_phone_number);
        started(ModifyPhoneNumberByOldNumberActivity.class);

        tap(me, R.string.labor_agreement);
        // The labour agreement screen is started for a result, and returning RESULT_OK produces
        // the sign_success toast.
        Intent contract = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(UserContactActivity.class.getName(), contract.getComponent().getClassName());
        shadowOf(main).receiveResult(contract, Activity.RESULT_OK, null);
        assertEquals(string(R.string.sign_success), ShadowToast.getTextOfLatestToast());
        tap(me, R.string.work_card);
        Intent card = started(WorkCardActivity.class);
        // The work card screen receives the factory name and badge status as intent extras.
        assertEquals("苏州华东电子科技有限公司", card.getStringExtra("com.alrivel.superemployee.factory_name"));
        assertEquals(3, card.getIntExtra("com.alrivel.superemployee.badge_status", 0));

        tap(me, R.string.identity_verify);
        IdCardInfoDialog id = showing(IdCardInfoDialog.class);
        assertEquals("张伟", text(id, R.id.tv_real_name));
        // The dialog shows the ID number with spaces in 6-4-4-4 groups.
        assertEquals("320501 1990 0101 1234", text(id, R.id.tv_id_number));
        id.dismiss();

        tap(me, R.string.my_agent);
        // The agent dialog appears only after a wait, so the test polls until it is showing.
        waitUntil(() -> showing(AgentDialog.class) != null);
        assertEquals("13600136001", text(showing(AgentDialog.class), R.id.tv_phone_number));
        showing(AgentDialog.class).dismiss();

        tap(me, R.string.logout);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.confirm_logout), text(confirm, android.R.id.message));
        // Choosing the negative button cancels logout, so the user stays loaded in the view model.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertNotNull(me.getViewModel().user.get());
    }

    @Test
    public void unverifiedUserWithoutWorkOrAgentGetsTheDialogsInstead() {
        // The PHONE_PLAIN user has no name, so the gold_card text is shown in its place.
        FragmentMeBinding me = openMe(TestServer.PHONE_PLAIN);
        assertEquals(string(R.string.gold_card), me.userNameText.getText().toString());
        // For this user both rows show a VerifyDialog instead of opening a screen.
        for (int row : new int[]{R.string.identity_verify, R.string.work_card}) {
            tap(me, row);
            assertNotNull(showing(VerifyDialog.class));
            showing(VerifyDialog.class).dismiss();
        }
        tap(me, R.string.labor_agreement);
        // The labour agreement row shows an EntryDialog and starts no activity.
        assertNotNull(showing(EntryDialog.class));
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        showing(EntryDialog.class).dismiss();

        tap(me, R.string.my_agent);
        // My agent still opens the AgentDialog for this user once it is ready.
        waitUntil(() -> showing(AgentDialog.class) != null);
    }
}
