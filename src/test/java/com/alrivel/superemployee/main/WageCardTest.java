/*
 * Drives the home screen's wage card tab against a fresh TestServer, mostly as the verified user.
 * It covers the figures and refresh, receiving the waiting salary, the statement and a month's
 * detail, the weekly detail, the homes map, contract signing, and what logged-out and unverified
 * users get. The static openWageCard is the shared entry: it logs in, opens the tab and waits for
 * a real balance, and the private overload also records the activity in main. Screen text is read
 * through texts(...) and matched as '|'-separated fields. Server replies arrive asynchronously, so
 * most checks go through waitUntil.
 */
package com.alrivel.superemployee.main;

import static com.alrivel.superemployee.CoreTestSupport.find;
import static com.alrivel.superemployee.CoreTestSupport.home;
import static com.alrivel.superemployee.CoreTestSupport.next;
import static com.alrivel.superemployee.CoreTestSupport.showing;
import static com.alrivel.superemployee.CoreTestSupport.started;
import static com.alrivel.superemployee.CoreTestSupport.string;
import static com.alrivel.superemployee.CoreTestSupport.texts;
import static com.alrivel.superemployee.CoreTestSupport.views;
import static com.alrivel.superemployee.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.TestServer;
import com.alrivel.superemployee.account.LoginActivity;
import com.alrivel.superemployee.databinding.FragmentPaySheetDetailBinding;
import com.alrivel.superemployee.databinding.FragmentWageCardBinding;
import com.alrivel.superemployee.databinding.FragmentWeeklySpendDetailBinding;
import com.alrivel.superemployee.http.ApiPath;
import com.alrivel.superemployee.profile.PaySheetActivity;
import com.alrivel.superemployee.profile.PaySheetDetailActivity;
import com.alrivel.superemployee.profile.TakeOutMoneyActivity;
import com.alrivel.superemployee.profile.UserContactActivity;
import com.alrivel.superemployee.ui.dialog.VerifyDialog;
import com.alrivel.superemployee.ui.widget.smartrefresh.header.SEHeader;
import com.alrivel.superemployee.ui.widget.NoPreloadViewPager;
import com.alrivel.superemployee.util.UserManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The wage card tab, the waiting salary, the statement, its month and weekly detail, the contract
 * signed in its page and the homes map, from the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WageCardTest {
    private TestServer server;
    /**
     * Set by the private openWageCard from the binding's context; it stays null until then, so
     * each test opens the card before using it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Walks every TextView under root and returns the first whose text begins with prefix, or
     * null. Rows are found this way because their text carries a value after a fixed label.
     */
    private static TextView startingWith(View root, String prefix) {
        for (TextView view : views(root, TextView.class)) {
            if (view.getText().toString().startsWith(prefix)) {
                return view;
            }
        }
        return null;
    }

    /**
     * Starts the app (logged in with phone, unless null) and opens the wage card tab, which then
     * shows the user's figures.
     */
    public static FragmentWageCardBinding openWageCard(TestServer server, String phone) {
        // A null phone skips both the login and the wait below, because without a user the balance
        // is never filled.
        if (phone != null) {
            server.login(phone);
        }
        final FragmentWageCardBinding wageCard = find(home(R.id.rb_wage_card), FragmentWageCardBinding.class);
        if (phone != null) {
            // Rejects an empty text or one containing "--", so the wait ends only once the user's
            // figures have replaced the placeholder.
            waitUntil(() -> wageCard.balanceText.getText().length() > 0
                    && !wageCard.balanceText.getText().toString().contains("--"));
        }
        return wageCard;
    }

    private FragmentWageCardBinding openWageCard(String phone) {
        FragmentWageCardBinding wageCard = openWageCard(server, phone);
        main = (MainActivity) wageCard.getRoot().getContext();
        return wageCard;
    }

    /** Pulls the wage card down, once the last refresh has settled. */
    private static void pullToRefresh(FragmentWageCardBinding wageCard) {
        // Two seconds of idling let the previous refresh finish. The assertion fails if the layout
        // refuses to start a new refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(((SmartRefreshLayout) wageCard.getRoot()).autoRefresh());
    }

    private static ConfirmReceiveDialog receiveDialog() {
        return showing(ConfirmReceiveDialog.class);
    }

    @Test
    public void wageCardShowsTheServersFiguresAndRefreshes() {
        FragmentWageCardBinding wageCard = openWageCard(TestServer.PHONE_VERIFIED);
        String shown = texts(wageCard.getRoot());
        assertEquals("1280.50", wageCard.balanceText.getText().toString());
        for (String expected : new String[]{"张伟", string(R.string.hx_work_number) + "HD0318",
                string(R.string.laborTimes, 2), string(R.string.work_factory, "苏州华东电子科技有限公司"),
                string(R.string.work_pay, "21.00"), string(R.string.pay_day_label, "15" + string(R.string.day)),
                string(R.string.total_pay_for_month, 3), string(R.string.total_pay_for_money, 9290.0),
                string(R.string.weekly_spend_total_amount, 1300.0), string(R.string.weekly_spend_total_count, 4),
                string(R.string.sign_agreement)}) {
            // Requiring "|" straight after the expected text makes it match the end of a field,
            // not the start of a longer one.
            assertTrue(expected + " in " + shown, shown.contains(expected + "|"));
        }

        // The server-side balance changes first, so the refreshed card must show 99.90 rather than
        // the 1280.50 it loaded at start.
        server.customer("10000001").put("availableBalance", "99.90");
        pullToRefresh(wageCard);
        waitUntil(() -> "99.90".equals(wageCard.balanceText.getText().toString()));
        // once the refresh has settled, the header shows its icon again for the next pull
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, ((ViewGroup) find(wageCard.getRoot(), SEHeader.class)).getChildAt(0).getVisibility());

        // the weekly-pay button leads to the weekly tab, not to the contract page
        ((View) startingWith(wageCard.getRoot(), string(R.string.get_weekly_spend)).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_weekly_spend)).isChecked());
        // Item 1 of the view pager is the weekly tab. The null check below confirms that no
        // contract page was started for result.
        assertEquals(1, find(main, NoPreloadViewPager.class).getCurrentItem());
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void waitingSalaryIsOfferedAtStartAndReceivedIntoTheBalance() {
        FragmentWageCardBinding wageCard = openWageCard(TestServer.PHONE_VERIFIED);
        waitUntil(() -> receiveDialog() != null);
        ConfirmReceiveDialog dialog = receiveDialog();
        // 3560.00 is the salary waiting for this user on the server.
        assertEquals(string(R.string.receive_money_tips, "3560.00" + string(R.string.yuan)),
                ((TextView) dialog.findViewById(R.id.tv_recevie_money)).getText().toString());

        dialog.findViewById(R.id.btn_confirm_receive).performClick();
        // Receiving adds the waiting amount to the balance, 1280.50 + 3560.00 = 4840.50, and the
        // server's availableSalary drops to 0.
        waitUntil(() -> "4840.50".equals(wageCard.balanceText.getText().toString()));
        assertFalse(dialog.isShowing());
        assertEquals(0, server.customer("10000001").path("availableSalary").asDouble(), 0);

        // the wage card's refresh asks again: a new amount is offered, and closing leaves it waiting
        server.customer("10000001").put("availableSalary", 20);
        pullToRefresh(wageCard);
        // The wait must see a different dialog instance, so the first, already closed dialog
        // cannot satisfy it.
        waitUntil(() -> receiveDialog() != null && receiveDialog() != dialog);
        ConfirmReceiveDialog again = receiveDialog();
        assertTrue(((TextView) again.findViewById(R.id.tv_recevie_money)).getText().toString().contains("20.00"));
        again.findViewById(R.id.iv_cancel).performClick();
        TestServer.awaitCalls();
        assertFalse(again.isShowing());
        // Closing with the cancel icon receives nothing, so the server still holds 20 and the
        // balance stays at 4840.50.
        assertEquals(20, server.customer("10000001").path("availableSalary").asDouble(), 0);
        assertEquals("4840.50", wageCard.balanceText.getText().toString());
    }

    @Test
    public void statementListsTheMonthsAndAMonthOpensItsDetail() {
        FragmentWageCardBinding wageCard = openWageCard(TestServer.PHONE_VERIFIED);
        ((View) wageCard.viewPaySheetButton.getParent().getParent()).performClick();
        PaySheetActivity sheet = next(PaySheetActivity.class);
        final RecyclerView months = find(sheet, RecyclerView.class);
        // The server holds three months; the first shows 3816 and the second 3588.
        waitUntil(() -> months.getChildCount() == 3);
        assertTrue(texts(months.getChildAt(0)), texts(months.getChildAt(0)).contains("3816"));
        assertTrue(texts(months.getChildAt(1)), texts(months.getChildAt(1)).contains("3588"));

        // Opening the second month gives the detail for 2024年08月, whose single bar carries
        // ¥3588.00.
        months.getChildAt(1).performClick();
        PaySheetDetailActivity detail = next(PaySheetDetailActivity.class);
        assertEquals("2024年08月", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        final FragmentPaySheetDetailBinding bill = find(detail, FragmentPaySheetDetailBinding.class);
        final RecyclerView bars = find(bill.getRoot(), RecyclerView.class);
        waitUntil(() -> bars.getChildCount() == 1);
        String shown = texts(bars.getChildAt(0));
        assertTrue(shown, shown.contains("苏州华东电子科技有限公司|") && shown.contains("¥3588.00|"));
        // the rate per hour, and the other deductions (100) withheld: should - withheld = actual
        assertTrue(shown, shown.contains(string(R.string.hours_wages) + "|¥21.00/" + string(R.string.hour) + "|"));
        // Splitting on '|' turns the bar's text into fields, so each value is the field right
        // after its label.
        List<String> fields = Arrays.asList(shown.split("\\|"));
        assertEquals("100.00", fields.get(fields.indexOf(string(R.string.other_deduction)) + 1));
        double should = amount(fields.get(fields.indexOf(string(R.string.wages_should)) + 1));
        double withheld = amount(fields.get(fields.indexOf(string(R.string.total_withhold)) + 1));
        // Worked through: should = 21 × 208 + 360 = 4728 and withheld = 320 + 20 + 700 + 100 =
        // 1140. 4728 − 1140 = 3588 is the amount shown after the factory name.
        assertEquals(21 * 208 + 360, should, 0.001);
        assertEquals(320 + 20 + 700 + 100, withheld, 0.001);
        assertEquals(amount(fields.get(fields.indexOf("苏州华东电子科技有限公司") + 1)), should - withheld, 0.001);
    }

    /**
     * Strips the rmb_symbol text and parses what is left, so "¥3588.00" becomes 3588.0 when that
     * symbol is "¥". Any other leftover text throws NumberFormatException.
     */
    private static double amount(String shown) {
        return Double.parseDouble(shown.replace(string(R.string.rmb_symbol), ""));
    }

    @Test
    public void weeklyDetailShowsTheServersWeeksThenTheBillOfTheLatestMonth() {
        FragmentWageCardBinding wageCard = openWageCard(TestServer.PHONE_VERIFIED);
        startingWith(wageCard.getRoot(), string(R.string.look_weekly_spend_detail)).performClick();
        PaySheetDetailActivity detail = next(PaySheetDetailActivity.class);
        final FragmentWeeklySpendDetailBinding weekly = find(detail, FragmentWeeklySpendDetailBinding.class);
        final TextView title = (TextView) detail.findViewById(R.id.tv_title);
        // The weekly page first shows nothing, and the title reaches 2024年09月 once the server's
        // weeks are loaded.
        waitUntil(() -> "2024年09月".equals(title.getText().toString()));
        assertEquals("¥300", weekly.amountText.getText().toString());
        final RecyclerView factories = find(weekly.getRoot(), RecyclerView.class);
        waitUntil(() -> factories.getChildCount() == 1);
        String shown = texts(factories.getChildAt(0));
        assertTrue(shown, shown.contains("苏州华东电子科技有限公司|") && shown.contains("09月05号|300|"));

        TextView right = (TextView) detail.findViewById(R.id.tv_right);
        assertEquals(string(R.string.look_pay_bill_detail), right.getText().toString());
        // The title is cleared first, so the wait below only passes after the bill view has set it
        // again.
        title.setText(null);
        right.performClick();
        FragmentPaySheetDetailBinding bill = find(detail, FragmentPaySheetDetailBinding.class);
        final RecyclerView bars = find(bill.getRoot(), RecyclerView.class);
        waitUntil(() -> bars.getChildCount() == 1 && "2024年09月".equals(title.getText().toString()));
        // The latest month's bill carries 3816, the first month in the statement list.
        assertTrue(texts(bars.getChildAt(0)).contains("¥3816.00|"));
    }

    @Test
    public void mapShowsAMarkerPerFollowedHome() {
        FragmentWageCardBinding wageCard = openWageCard(TestServer.PHONE_VERIFIED);
        // Formatting work_factory with an empty argument leaves just its label, which is the start
        // of the factory row.
        startingWith(wageCard.getRoot(), string(R.string.work_factory, "")).performClick();
        LocationActivity location = next(LocationActivity.class);
        assertEquals(string(R.string.title_location), ((TextView) location.findViewById(R.id.tv_title)).getText().toString());
        BaiduMap map = ((MapView) location.findViewById(R.id.bmapView)).getMap();
        // One overlay per followed home. The second marker's latitude ties it to the server's
        // data.
        assertEquals(2, map.getOverlays().size());
        Marker second = (Marker) map.getOverlays().get(1);
        assertEquals(31.3452, second.getPosition().latitude, 1e-9);

        // A marker click opens an info window at that marker, and a click on the map closes it
        // again.
        map.performMarkerClick(second);
        assertNotNull(map.getInfoWindow());
        assertEquals(second.getPosition(), map.getInfoWindow().getPosition());
        map.performMapClick(second.getPosition());
        assertNull(map.getInfoWindow());
    }

    @Test
    public void contractSignedInItsPageIsToastedAndTheUserFetchedAgain() throws Exception {
        FragmentWageCardBinding wageCard = openWageCard(TestServer.PHONE_VERIFIED);
        wageCard.agreementButton.performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(UserContactActivity.class.getName(), request.intent.getComponent().getClassName());
        UserContactActivity contract = Robolectric.buildActivity(UserContactActivity.class, request.intent).setup().get();
        WebView page = find(contract, WebView.class);
        // the page of the app's own server gets the user's number and token
        String url = shadowOf(page).getLastLoadedUrl();
        // The token is whatever UserManager holds for the logged-in user.
        assertEquals(ApiPath.baseUrl + "index.html#/sign?&customerNumber=10000001&token=" + UserManager.getToken(), url);

        // its sign link, as the page's script builds it from the hash, signs and leads to se://sign:success
        Request sign = new Request.Builder().url(ApiPath.baseUrl + "contract/sign?" + url.substring(url.indexOf('?') + 1)).build();
        try (Response signed = new OkHttpClient.Builder().followRedirects(false).build().newCall(sign).execute()) {
            // The client must claim the redirect target, which finishes the contract activity with
            // a result.
            assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, signed.header("Location")));
        }
        assertTrue(contract.isFinishing());
        // The contract's result is passed back to main by hand. It must produce the sign_success
        // toast and a refetch that relabels the button to view_agreement.
        shadowOf(main).receiveResult(request.intent, shadowOf(contract).getResultCode(), shadowOf(contract).getResultIntent());
        assertEquals(string(R.string.sign_success), ShadowToast.getTextOfLatestToast());
        waitUntil(() -> string(R.string.view_agreement).equals(wageCard.agreementButton.getText().toString()));
    }

    @Test
    public void loggedOutActionsAskToLogIn() {
        FragmentWageCardBinding wageCard = openWageCard(null);
        // Both the statement row and the contract button must ask for login.
        View[] actions = {(View) wageCard.viewPaySheetButton.getParent().getParent(), wageCard.agreementButton};
        for (View action : actions) {
            // The reset ensures the toast checked below comes from this click and not an earlier
            // one.
            ShadowToast.reset();
            action.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(string(R.string.not_login), ShadowToast.getTextOfLatestToast());
            started(LoginActivity.class);
        }
        // A pull-to-refresh while logged out also leads to the login screen.
        pullToRefresh(wageCard);
        shadowOf(Looper.getMainLooper()).idle();
        started(LoginActivity.class);
    }

    @Test
    public void unverifiedAndNotEnteredUserGetsTheVerifyAndEntryDialogsAndNoSalaryOffer() {
        // PHONE_PLAIN is the user who is neither verified nor entered. No receive dialog may
        // appear once the calls have finished.
        FragmentWageCardBinding wageCard = openWageCard(TestServer.PHONE_PLAIN);
        TestServer.awaitCalls();
        assertNull("nothing waiting", receiveDialog());

        wageCard.balanceLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog verify = showing(VerifyDialog.class);
        assertNotNull(verify);
        Intent started = shadowOf(main).peekNextStartedActivity();
        // Passes if nothing was started or something other than the take-out-money page was.
        assertTrue(started == null || !TakeOutMoneyActivity.class.getName().equals(started.getComponent().getClassName()));
        verify.dismiss();

        wageCard.agreementButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog entry = showing(EntryDialog.class);
        assertNotNull(entry);
        // The entry dialog appears instead of the contract page, so no activity is started for
        // result.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        entry.findViewById(R.id.btn_i_know).performClick();
        assertFalse(entry.isShowing());
    }
}
