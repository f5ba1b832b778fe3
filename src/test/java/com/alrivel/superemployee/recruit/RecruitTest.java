/*
 * Robolectric tests for the recruit screens against a TestServer started and stopped around each
 * test, whose data holds 12 posts served in pages of 10. Tests open a post's detail by putting its
 * id under EXTRA_ID, log in through support.login when an action needs a user, then tap and check
 * both the views and the follows and enrolls arrays the server keeps for that customer. Every
 * check that waits on a server reply polls with TestServer.waitUntil, and screens are built
 * straight from the intents the app starts. The last test drives the list's view model without any
 * screen, to follow its page counter through a failed page.
 */
package com.alrivel.superemployee.recruit;

import static com.alrivel.superemployee.CoreTestSupport.find;
import static com.alrivel.superemployee.CoreTestSupport.next;
import static com.alrivel.superemployee.CoreTestSupport.started;
import static com.alrivel.superemployee.CoreTestSupport.string;
import static com.alrivel.superemployee.CoreTestSupport.texts;
import static com.alrivel.superemployee.CoreTestSupport.views;
import static com.alrivel.superemployee.CoreTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alrivel.superemployee.BigPicActivity;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.TestServer;
import com.alrivel.superemployee.account.LoginActivity;
import com.alrivel.superemployee.databinding.FragmentMyFollowingBinding;
import com.alrivel.superemployee.databinding.FragmentRecruitInfoListBinding;
import com.alrivel.superemployee.databinding.RecruitDetailBinding;
import com.alrivel.superemployee.main.MainActivity;
import com.alrivel.superemployee.ui.dialog.AgentDialog;
import com.alrivel.superemployee.ui.dialog.CommonAlertDialog;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/**
 * Recruit posts against the server replacement: the list of tab 0, the detail with
 * follow and sign-up, the agent dialog, my following, my sign-ups and the picture viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class RecruitTest {
    /**
     * The extra that the list, my sign-ups and my following put a post's id under, and that the
     * detail screen reads.
     */
    private static final String EXTRA_ID = "com.alrivel.superemployee.recruit_id";
    private TestServer support;

    @Before
    public void setUp() throws Exception {
        support = TestServer.start();
    }

    @After
    public void tearDown() throws Exception {
        support.stop();
    }

    /**
     * setup() takes the activity through create, start and resume, so its first requests are
     * already under way.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Finds the view showing the given string resource, for views without an id or binding field.
     */
    private static TextView text(View root, int res) {
        return withText(root, string(res));
    }

    /**
     * Waits until the follow button has a label and the post's title is shown, which means both
     * the detail and the follow state have loaded.
     */
    private static RecruitDetailActivity openDetail(String recruitId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecruitDetailActivity.class);
        intent.putExtra(EXTRA_ID, recruitId);
        RecruitDetailActivity activity = start(RecruitDetailActivity.class, intent);
        RecruitDetailBinding detail = find(activity, RecruitDetailBinding.class);
        TestServer.waitUntil(() -> detail.followButton.getText().length() > 0
                && texts(activity.getWindow().getDecorView()).contains(recruitTitle(recruitId)));
        return activity;
    }

    /**
     * The adapter is attached only after the first load, so a list without one counts as empty.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Titles for the posts these tests open. Any id other than R001 or R002 gets the third title,
     * so it is right only for R003.
     */
    private static String recruitTitle(String recruitId) {
        return recruitId.equals("R001") ? "华东电子 普工 包吃住" : recruitId.equals("R002") ? "华东电子 质检员" : "昆山精密 数控操作工";
    }

    @Test
    public void recruitTabListsPostsLoadsNextPageAndOpensAPost() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentRecruitInfoListBinding list = find(main, FragmentRecruitInfoListBinding.class);
        // the banner header and the first page of 10 of the server's 12 posts
        TestServer.waitUntil(() -> count(list.recruitList) == 11 && list.recruitList.getChildCount() > 1);
        assertTrue(texts(list.recruitList).contains(recruitTitle("R001")));
        // the refresh header's closing animation
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // autoLoadMore returns true when it starts a load. 13 is the header plus all 12 posts.
        assertTrue(list.refreshLayout.autoLoadMore());
        TestServer.waitUntil(() -> count(list.recruitList) == 13);
        // the short second page ended load-more
        assertFalse(list.refreshLayout.autoLoadMore());

        // Child 0 is the banner, so child 1 is the first post, R001.
        list.recruitList.getChildAt(1).performClick();
        Intent detail = started(RecruitDetailActivity.class);
        assertEquals("R001", detail.getStringExtra(EXTRA_ID));
        // The captured intent is built as well, to show it opens the right post.
        RecruitDetailActivity activity = start(RecruitDetailActivity.class, detail);
        TestServer.waitUntil(() -> texts(activity.getWindow().getDecorView()).contains(recruitTitle("R001")));
    }

    @Test
    public void detailFollowsUnfollowsAndSignsUpIntoMySignUps() {
        // Returns the customer number the server stores this user's follows and enrolls under.
        String customerNumber = support.login(TestServer.PHONE_VERIFIED);
        RecruitDetailActivity activity = openDetail("R002");
        RecruitDetailBinding detail = find(activity, RecruitDetailBinding.class);
        assertEquals(string(R.string.follow_factory), detail.followButton.getText().toString());
        ArrayNode follows = support.customer(customerNumber).withArray("follows");

        ((View) detail.followButton.getParent()).performClick();
        // Tapping the follow button's parent toggles the follow. The label switches to "following"
        // and the server's follows gets R002; the second tap removes it again.
        TestServer.waitUntil(() -> string(R.string.following).equals(detail.followButton.getText().toString()));
        assertEquals("R002", follows.get(0).path("recruitId").asText());
        ((View) detail.followButton.getParent()).performClick();
        TestServer.waitUntil(() -> string(R.string.follow_factory).equals(detail.followButton.getText().toString()));
        assertEquals(0, follows.size());

        // Sign-up stores an enroll on the server, then shows an alert that offers to open my
        // sign-ups.
        text(activity.getWindow().getDecorView(), R.string.sign_up).performClick();
        TestServer.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonAlertDialog);
        assertEquals("R002", support.customer(customerNumber).withArray("enrolls").get(0).path("recruitId").asText());
        Dialog dialog = ShadowDialog.getLatestDialog();
        text(dialog.getWindow().getDecorView(), R.string.look_sign_up_factory).performClick();
        // The alert's button closes it and starts my sign-ups, which lists the enrolled post.
        TestServer.waitUntil(() -> !dialog.isShowing());

        MySignUpActivity signUps = next(MySignUpActivity.class);
        // The first RecyclerView in the window, since the screen has no binding field for it.
        RecyclerView list = views(signUps.getWindow().getDecorView(), RecyclerView.class).get(0);
        TestServer.waitUntil(() -> list.getChildCount() == 1);
        assertTrue(texts(list).contains(recruitTitle("R002")));
        // the post opens from my sign-ups too
        list.getChildAt(0).performClick();
        assertEquals("R002", started(RecruitDetailActivity.class).getStringExtra(EXTRA_ID));
    }

    @Test
    public void myFollowingShowsFollowedPostsUnfollowsAndGoesBackToRecruitTab() {
        String customerNumber = support.login(TestServer.PHONE_VERIFIED);
        ArrayNode follows = support.customer(customerNumber).withArray("follows");
        // Two follows are seeded and R003's is the later one, so it is expected as the first row.
        follows.addObject().put("recruitId", "R001").put("time", "2024-09-01 10:00:00");
        follows.addObject().put("recruitId", "R003").put("time", "2024-09-02 10:00:00");

        MyFollowingActivity activity = Robolectric.buildActivity(MyFollowingActivity.class).setup().get();
        FragmentMyFollowingBinding binding = find(activity, FragmentMyFollowingBinding.class);
        RecyclerView list = views(activity.getWindow().getDecorView(), RecyclerView.class).get(0);
        TestServer.waitUntil(() -> list.getChildCount() == 2);
        // the latest follow first
        assertTrue(texts(list.getChildAt(0)).contains(recruitTitle("R003")));

        // The included post card opens the detail, while tv_unfollow removes that follow from both
        // the server and the list.
        list.getChildAt(0).findViewById(R.id.include_recruit_info).performClick();
        assertEquals("R003", started(RecruitDetailActivity.class).getStringExtra(EXTRA_ID));

        list.getChildAt(0).findViewById(R.id.tv_unfollow).performClick();
        TestServer.waitUntil(() -> follows.size() == 1 && count(list) == 1);
        list.getChildAt(0).findViewById(R.id.tv_unfollow).performClick();
        TestServer.waitUntil(() -> follows.size() == 0 && count(list) == 0);

        // the empty state's button goes back to the recruit tab
        text(binding.getRoot(), R.string.go_and_look).performClick();
        // The empty state's button finishes my following.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agentDialogShowsTheAgentOrTheReplyText() {
        // For the verified user, the floating agent button loads the agent and shows the agent's
        // phone, WeChat and the service number.
        support.login(TestServer.PHONE_VERIFIED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_agent_float).performClick();
        TestServer.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AgentDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("13600136001", ((TextView) dialog.findViewById(R.id.tv_phone_number)).getText().toString());
        assertEquals("agent_wang", ((TextView) dialog.findViewById(R.id.tv_we_chat)).getText().toString());
        assertEquals("400-820-0000", ((TextView) dialog.findViewById(R.id.tv_customer_service_tel)).getText().toString());
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());

        // 10000002 has no agent: reply 400046 shows as text, the agent block hidden (from the detail)
        support.login(TestServer.PHONE_PLAIN);
        RecruitDetailActivity activity = openDetail("R001");
        ((View) text(activity.getWindow().getDecorView(), R.string.consult).getParent()).performClick();
        TestServer.waitUntil(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog() instanceof AgentDialog);
        Dialog noAgent = ShadowDialog.getLatestDialog();
        assertTrue(texts(noAgent.getWindow().getDecorView()).contains("您还没有专属经纪人\n请联系客服：400-820-0000"));
        // The agent block, two levels above the phone text, is hidden, and only the reply text is
        // shown.
        assertEquals(View.GONE, ((View) noAgent.findViewById(R.id.tv_phone_number).getParent().getParent()).getVisibility());
    }

    @Test
    public void loggedOutFollowAndAgentAskForLogin() {
        // Without a login, following and signing up both start the login screen, and the follow
        // label stays unchanged.
        RecruitDetailActivity activity = openDetail("R001");
        RecruitDetailBinding detail = find(activity, RecruitDetailBinding.class);
        ((View) detail.followButton.getParent()).performClick();
        started(LoginActivity.class);
        text(activity.getWindow().getDecorView(), R.string.sign_up).performClick();
        started(LoginActivity.class);
        assertEquals(string(R.string.follow_factory), detail.followButton.getText().toString());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The agent button also refuses, with a not_login toast, before starting the login screen.
        main.findViewById(R.id.iv_agent_float).performClick();
        assertEquals(string(R.string.not_login), ShadowToast.getTextOfLatestToast());
        started(LoginActivity.class);
    }

    @Test
    public void pictureViewerOpensFromADetailPicture() {
        RecruitDetailActivity activity = openDetail("R001");
        RecruitDetailBinding detail = find(activity, RecruitDetailBinding.class);
        // R001 has one top banner and two content pictures
        TestServer.waitUntil(() -> detail.carousel.getAdapter() != null && detail.carousel.getChildCount() == 2);
        assertEquals(1, detail.carouselBanner.getAdapter().getCount());
        // Tapping the second picture passes the whole list of pictures to the viewer, which opens
        // at the tapped one: "2/2".
        detail.carousel.getChildAt(1).performClick();

        Intent next = started(BigPicActivity.class);
        ArrayList<String> pictures = next.getStringArrayListExtra("com.alrivel.superemployee.pic");
        assertEquals(2, pictures.size());
        assertTrue(pictures.get(1).endsWith("/images/recruit-R001-2.png"));
        BigPicActivity viewer = start(BigPicActivity.class, next);
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.tv_indicator)).getText().toString());
        RecyclerView pages = viewer.findViewById(R.id.recycler_view);
        assertEquals(2, pages.getAdapter().getItemCount());
    }

    @Test
    public void pagingEndsOnAShortPageAndStepsBackAfterAFailedPage() {
        // Driven directly without a screen; the null argument stands where the refresh layout
        // would be passed.
        RecruitInfoListViewModel model = new RecruitInfoListViewModel();
        model.onRefresh(null);
        TestServer.waitUntil(() -> !model.refreshing.get());
        // Page one holds 10 of the 12 posts, and a full page leaves noMoreData unset.
        assertEquals(10, model.recruitInfos.size());
        assertFalse(model.noMoreData.get());

        // a failing page 2 (the server errs) keeps the list and steps back to page 1
        ObjectNode data = support.server.data();
        JsonNode recruits = data.get("recruits");
        // Replacing the posts array with a string makes the server fail the next page. The list
        // keeps its 10 posts and the page counter goes back to page one.
        data.put("recruits", "broken");
        model.onLoadMore(null);
        TestServer.waitUntil(() -> !model.loadingMore.get());
        assertEquals(10, model.recruitInfos.size());
        assertFalse(model.noMoreData.get());

        // so the next load-more asks for page 2 again: the 2 posts left, a short page that ends it
        data.set("recruits", recruits);
        // Page two is asked for again and returns the 2 remaining posts. A short page sets
        // noMoreData, and R012 is the last post.
        model.onLoadMore(null);
        TestServer.waitUntil(() -> !model.loadingMore.get());
        assertEquals(12, model.recruitInfos.size());
        assertEquals("R012", model.recruitInfos.get(11).getRecruitId());
        assertTrue(model.noMoreData.get());

        // a refresh starts over at page 1
        model.onRefresh(null);
        // A refresh replaces the list with page one and clears noMoreData.
        TestServer.waitUntil(() -> !model.refreshing.get());
        assertEquals(10, model.recruitInfos.size());
        assertFalse(model.noMoreData.get());
    }
}
