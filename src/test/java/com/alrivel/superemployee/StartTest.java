/*
 * Starts MainActivity under Robolectric against the in-process server and drives its tab bar.
 * After each tap it checks which pager page is current and that a visible view shows that page's
 * title. tap and assertPage both idle or read the main looper and window, so every check follows
 * an idle. The TestServer started before each test and stopped after it gives the "Me" tab a
 * server to log in against.
 */
package com.alrivel.superemployee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alrivel.superemployee.account.LoginActivity;
import com.alrivel.superemployee.main.MainActivity;
import com.alrivel.superemployee.ui.widget.NoPreloadViewPager;
import com.alrivel.superemployee.util.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The app starts as Android starts it: SEApplication, then the launcher MainActivity with the home
 * screen's four tabs. A tab tap shows that tab's screen; "Me" asks for login first; back twice
 * within 3 s leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void homeScreenShowsItsTabsAndEachTabItsScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SEApplication);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tasks posted while the activity was set up run here, before the top-activity and tab
        // checks read their results.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity, AppUtils.getTopActivity());

        RadioGroup tabs = (RadioGroup) activity.findViewById(R.id.rg_tabs);
        int[] names = {R.string.main_tab_find_job, R.string.main_tab_weekly_spend, R.string.main_tab_wage_card,
                R.string.main_tab_me};
        assertEquals(names.length, tabs.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(activity.getString(names[i]), ((RadioButton) tabs.getChildAt(i)).getText().toString());
        }
        // Find job, the first tab, is checked on launch, and its page shows quality_enterprise
        // rather than the tab's own label.
        assertTrue(((RadioButton) tabs.getChildAt(0)).isChecked());
        assertPage(activity, 0, R.string.quality_enterprise);

        tap(activity, R.id.rb_weekly_spend);
        assertPage(activity, 1, R.string.main_tab_weekly_spend);
        tap(activity, R.id.rb_wage_card);
        assertPage(activity, 2, R.string.app_name);

        // logged out, "Me" opens the login screen and the tab before it stays
        tap(activity, R.id.rb_me);
        CoreTestSupport.started(LoginActivity.class);
        // Index 2 is the wage card tab: the refused tap on Me must not move the group's checked
        // button.
        assertTrue(((RadioButton) tabs.getChildAt(2)).isChecked());
        assertPage(activity, 2, R.string.app_name);

        // Logging in through TestServer leaves UserManager logged in, so the next tap on Me goes
        // through to page 3.
        server.login(TestServer.PHONE_PLAIN);
        tap(activity, R.id.rb_me);
        assertPage(activity, 3, R.string.main_tab_me);

        // back leaves only when pressed again within 3 s
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.tap_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The looper clock is not advanced between the two presses, so the second one falls inside
        // the window and finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private static void tap(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // The click's effects, such as a page switch or an activity start, may be posted, so the
        // looper is idled before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The pager is on this page and a view other than the tab buttons shows its title. */
    private static void assertPage(MainActivity activity, int page, int title) {
        assertEquals(page, ((NoPreloadViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        ArrayList<View> views = new ArrayList<>();
        // findViewsWithText collects every view under the window whose text contains the title,
        // hidden ones included, which is why the loop below filters them.
        activity.getWindow().getDecorView().findViewsWithText(views, activity.getString(title), View.FIND_VIEWS_WITH_TEXT);
        boolean shown = false;
        for (View view : views) {
            // Tab buttons are left out because some titles are also tab labels:
            // main_tab_weekly_spend would otherwise pass through its tab alone. isShown also
            // rejects views that have a hidden ancestor.
            shown |= view.isShown() && !(view instanceof RadioButton);
        }
        assertTrue("not shown: " + activity.getString(title), shown);
    }
}
