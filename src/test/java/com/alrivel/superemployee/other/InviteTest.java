/*
 * Exercises the invite screen and the my-invitations list against a fresh TestServer. Customer
 * 10000001's invites array is used both to seed data and to check what was stored. The first test
 * picks a number through the Contacts provider defined here and submits an invite. The second adds
 * 21 invites to walk pages of ten with load-more and refresh, and the third checks the login and
 * input checks that block a submit. Views are looked up by type and position in the window, so the
 * assertions depend on layout order.
 */
package com.alrivel.superemployee.other;

import static com.alrivel.superemployee.CoreTestSupport.find;
import static com.alrivel.superemployee.CoreTestSupport.next;
import static com.alrivel.superemployee.CoreTestSupport.started;
import static com.alrivel.superemployee.CoreTestSupport.string;
import static com.alrivel.superemployee.CoreTestSupport.texts;
import static com.alrivel.superemployee.CoreTestSupport.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.TestServer;
import com.alrivel.superemployee.account.LoginActivity;
import com.alrivel.superemployee.databinding.FragmentInviteBinding;
import com.alrivel.superemployee.databinding.FragmentMyInviteBinding;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Invite a friend and my invitations against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Returns the index-th view of that type under the activity's decor view, in the order
     * views(...) yields them.
     */
    private static <T extends View> T view(Activity activity, Class<T> type, int index) {
        return views(activity.getWindow().getDecorView(), type).get(index);
    }

    private ArrayNode invites(String customerNumber) {
        // The tests add to and remove from this array and expect the server's later answers to
        // reflect it. The customer starts with two invites, as the final assertion of the last
        // test shows.
        return server.customer(customerNumber).withArray("invites");
    }

    /** The phone's contacts: every picked row has the number 137 0000 1111. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"137 0000 1111"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void invitedFriendShowsInFiguresAndMyInvitations() throws Exception {
        server.login(TestServer.PHONE_VERIFIED);
        final InviteActivity activity = Robolectric.buildActivity(InviteActivity.class).setup().get();
        final FragmentInviteBinding binding = find(activity, FragmentInviteBinding.class);
        // Waits for the counts row to show its starting figures before anything is changed.
        TestServer.waitUntil(() -> texts(binding.llCount).startsWith("1人|" + string(R.string.invite_reward_count) + "|1人|"));

        final EditText name = view(activity, EditText.class, 0);
        final EditText phone = view(activity, EditText.class, 1);
        name.setText("赵六");
        // The first ImageView in the mobile row opens the contact picker, which is only recorded
        // as a request for result.
        views(binding.llMobile, ImageView.class).get(0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, pick.intent.getData());
        // The provider must be in place before the result is delivered, so the activity's lookup
        // of the picked row is answered by Contacts.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, "7")));
        TestServer.waitUntil(() -> "137 0000 1111".equals(phone.getText().toString()));
        binding.btnSubmit.performClick();
        TestServer.waitUntil(() -> string(R.string.invite_success).equals(ShadowToast.getTextOfLatestToast())
                && texts(binding.llCount).contains("|2人|"));
        assertEquals("", name.getText().toString());
        assertEquals("", phone.getText().toString());
        // Index 2 is the new invite, after the two already held. The stored phone is 13700001111,
        // without the contact's spaces.
        assertEquals("13700001111", invites("10000001").get(2).path("customerPhone").asText());

        binding.ivBack.performClick();
        MyInviteActivity myInvites = next(MyInviteActivity.class);
        final RecyclerView list = view(myInvites, RecyclerView.class, 0);
        TestServer.waitUntil(() -> list.getChildCount() == 3);
        // The three rows are the two earlier invites plus this one. The new one is on top with its
        // phone masked as 137****1111.
        assertTrue(texts(list.getChildAt(0)).contains("赵六(137****1111)"));
    }

    @Test
    public void myInvitationsPageByTenWithRefreshLoadMoreAndBack() throws Exception {
        ArrayNode invites = invites("10000001");
        // Adds 好友0 to 好友20 with phones counting up from 13600000000 after the two existing
        // invites, making 23 in all.
        for (int i = 0; i < 21; i++) {
            invites.addObject().put("customerName", "好友" + i).put("customerPhone", String.valueOf(13600000000L + i))
                    .put("rewardAmount", 0).put("status", 0);
        }
        server.login(TestServer.PHONE_VERIFIED);
        MyInviteActivity activity = Robolectric.buildActivity(MyInviteActivity.class).setup().get();
        final FragmentMyInviteBinding binding = find(activity, FragmentMyInviteBinding.class);
        final MyInviteViewModel viewModel = binding.getViewModel();
        final SmartRefreshLayout refreshLayout = view(activity, SmartRefreshLayout.class, 0);
        // The first page holds ten rows, led by 好友20.
        TestServer.waitUntil(() -> viewModel.inviteList.size() == 10 && !viewModel.loading.get());
        // The idling lets the refresh settle so the load-more below is accepted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("好友20", viewModel.inviteList.get(0).getCustomerName());

        assertTrue(refreshLayout.autoLoadMore());
        // Pages of ten give 10, then 20, then the remaining 3, for 23; the last row is the
        // existing invite 李娜.
        TestServer.waitUntil(() -> viewModel.inviteList.size() == 20 && !viewModel.loadingMore.get());
        assertTrue(refreshLayout.autoLoadMore());
        TestServer.waitUntil(() -> viewModel.inviteList.size() == 23 && !viewModel.loadingMore.get());
        assertEquals("李娜", viewModel.inviteList.get(22).getCustomerName());
        // After the short last page the layout refuses another load-more.
        assertFalse("no more pages", refreshLayout.autoLoadMore());

        // Index 22 is 好友20, with two invites before the 21 added, so after refreshing 好友19 leads a
        // first page of ten.
        invites.remove(22);
        assertTrue(refreshLayout.autoRefresh());
        TestServer.waitUntil(() -> viewModel.inviteList.size() == 10 && !viewModel.loading.get());
        assertEquals("好友19", viewModel.inviteList.get(0).getCustomerName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // With every invite removed, the list empties and the switcher shows child 0, whose button
        // finishes the activity.
        invites.removeAll();
        assertTrue(refreshLayout.autoRefresh());
        TestServer.waitUntil(() -> viewModel.inviteList.isEmpty() && !viewModel.loading.get());
        ViewSwitcher switcher = view(activity, ViewSwitcher.class, 0);
        assertEquals(0, switcher.getDisplayedChild());
        view(activity, Button.class, 0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void inviteChecksLoginNameAndPhone() throws Exception {
        // Not logged in yet, so both submit and back lead to the login screen.
        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class).setup().get();
        FragmentInviteBinding binding = find(activity, FragmentInviteBinding.class);
        EditText name = view(activity, EditText.class, 0);
        EditText phone = view(activity, EditText.class, 1);
        name.setText("赵六");
        phone.setText("13700001111");
        binding.btnSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(string(R.string.not_login), ShadowToast.getTextOfLatestToast());
        started(LoginActivity.class);
        binding.ivBack.performClick();
        started(LoginActivity.class);

        server.login(TestServer.PHONE_VERIFIED);
        // An empty name, a blank phone and a number starting with 2 are each rejected with their
        // own toast.
        String[][] cases = {
                {"", "13700001111", string(R.string.please_input_friend_name)},
                {"赵六", " ", string(R.string.please_input_friend_mobile_phone_number)},
                {"赵六", "23700001111", string(R.string.incorrect_phone_number)},
        };
        for (String[] c : cases) {
            name.setText(c[0]);
            phone.setText(c[1]);
            binding.btnSubmit.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[0] + "/" + c[1], c[2], ShadowToast.getTextOfLatestToast());
        }
        // Still only the two existing invites, so no rejected case was stored.
        assertEquals(2, invites("10000001").size());
    }
}
