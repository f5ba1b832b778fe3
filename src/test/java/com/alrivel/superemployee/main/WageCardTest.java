package com.alrivel.superemployee.main;

import static com.alrivel.superemployee.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.TestServer;
import com.alrivel.superemployee.account.LoginActivity;
import com.alrivel.superemployee.databinding.FragmentPaySheetDetailBinding;
import com.alrivel.superemployee.databinding.FragmentWageCardBinding;
import com.alrivel.superemployee.databinding.FragmentWeeklySpendDetailBinding;
import com.alrivel.superemployee.profile.PaySheetActivity;
import com.alrivel.superemployee.profile.PaySheetDetailActivity;
import com.alrivel.superemployee.profile.TakeOutMoneyActivity;
import com.alrivel.superemployee.profile.UserContactActivity;
import com.alrivel.superemployee.ui.dialog.VerifyDialog;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The wage card tab (J11), the waiting salary (J3), the statement (J15), its month and weekly
 * detail (J16), the contract's native side (J22) and the homes map (J23), from the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WageCardTest {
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

    private static <T> T find(View view, Class<T> type) {
        Object found = type.isInstance(view) ? view : DataBindingUtil.getBinding(view);
        if (type.isInstance(found)) {
            return type.cast(found);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T child = find(((ViewGroup) view).getChildAt(i), type);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    private static <T> T find(Activity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        return find(activity.getWindow().getDecorView(), type);
    }

    private static String texts(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            text.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    private static TextView textStartingWith(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textStartingWith(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Starts the activity that was started last, checking its class. */
    private static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String string(int res, Object... args) {
        return RuntimeEnvironment.getApplication().getString(res, args);
    }

    private ObjectNode customer(String number) {
        for (JsonNode c : server.server.data().withArray("customers")) {
            if (number.equals(c.path("customerNumber").asText())) {
                return (ObjectNode) c;
            }
        }
        throw new AssertionError(number);
    }

    /** Starts the app (logged in with phone, unless null) and opens the wage card tab. */
    private FragmentWageCardBinding openWageCard(String phone) {
        if (phone != null) {
            server.login(phone);
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_wage_card).performClick();
        final FragmentWageCardBinding wageCard = find(main, FragmentWageCardBinding.class);
        if (phone != null) {
            waitUntil(() -> wageCard.balanceText.getText().length() > 0
                    && !wageCard.balanceText.getText().toString().contains("--"));
        }
        return wageCard;
    }

    /** Pulls the wage card down, once the last refresh has settled. */
    private static void pullToRefresh(FragmentWageCardBinding wageCard) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(((SmartRefreshLayout) wageCard.getRoot()).autoRefresh());
    }

    /** The last dialog of this type shown and still showing, or null. */
    private static <T extends Dialog> T showing(Class<T> type) {
        T found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                found = type.cast(dialog);
            }
        }
        return found;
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
                string(R.string.total_pay_for_month, 3), string(R.string.total_pay_for_money, 11030.0),
                string(R.string.weekly_spend_total_amount, 1300.0), string(R.string.weekly_spend_total_count, 4),
                string(R.string.sign_agreement)}) {
            assertTrue(expected + " in " + shown, shown.contains(expected + "|"));
        }

        customer("10000001").put("availableBalance", "99.90");
        pullToRefresh(wageCard);
        waitUntil(() -> "99.90".equals(wageCard.balanceText.getText().toString()));
    }

    @Test
    public void waitingSalaryIsOfferedAtStartAndReceivedIntoTheBalance() {
        FragmentWageCardBinding wageCard = openWageCard(TestServer.PHONE_VERIFIED);
        waitUntil(() -> receiveDialog() != null);
        ConfirmReceiveDialog dialog = receiveDialog();
        assertEquals(string(R.string.receive_money_tips, "3560.00" + string(R.string.yuan)),
                ((TextView) dialog.findViewById(R.id.tv_recevie_money)).getText().toString());

        dialog.findViewById(R.id.btn_confirm_receive).performClick();
        waitUntil(() -> "4840.50".equals(wageCard.balanceText.getText().toString()));
        assertFalse(dialog.isShowing());
        assertEquals(0, customer("10000001").path("availableSalary").asDouble(), 0);

        // the wage card's refresh asks again: a new amount is offered, and closing leaves it waiting
        customer("10000001").put("availableSalary", 20);
        pullToRefresh(wageCard);
        waitUntil(() -> receiveDialog() != null && receiveDialog() != dialog);
        ConfirmReceiveDialog again = receiveDialog();
        assertTrue(((TextView) again.findViewById(R.id.tv_recevie_money)).getText().toString().contains("20.00"));
        again.findViewById(R.id.iv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(again.isShowing());
        assertEquals(20, customer("10000001").path("availableSalary").asDouble(), 0);
        assertEquals("4840.50", wageCard.balanceText.getText().toString());
    }

    @Test
    public void statementListsTheMonthsAndAMonthOpensItsDetail() {
        FragmentWageCardBinding wageCard = openWageCard(TestServer.PHONE_VERIFIED);
        ((View) wageCard.viewPaySheetButton.getParent().getParent()).performClick();
        PaySheetActivity sheet = next(PaySheetActivity.class);
        final RecyclerView months = find(sheet, RecyclerView.class);
        waitUntil(() -> months.getChildCount() == 3);
        assertTrue(texts(months.getChildAt(0)), texts(months.getChildAt(0)).contains("4286"));
        assertTrue(texts(months.getChildAt(1)), texts(months.getChildAt(1)).contains("4458"));

        months.getChildAt(1).performClick();
        PaySheetDetailActivity detail = next(PaySheetDetailActivity.class);
        assertEquals("2024年08月", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        final FragmentPaySheetDetailBinding bill = find(detail, FragmentPaySheetDetailBinding.class);
        final RecyclerView bars = find(bill.getRoot(), RecyclerView.class);
        waitUntil(() -> bars.getChildCount() == 1);
        String shown = texts(bars.getChildAt(0));
        assertTrue(shown, shown.contains("苏州华东电子科技有限公司|") && shown.contains("¥4458.00|"));
    }

    @Test
    public void weeklyDetailShowsTheServersWeeksThenTheBillOfTheLatestMonth() {
        FragmentWageCardBinding wageCard = openWageCard(TestServer.PHONE_VERIFIED);
        textStartingWith(wageCard.getRoot(), string(R.string.look_weekly_spend_detail)).performClick();
        PaySheetDetailActivity detail = next(PaySheetDetailActivity.class);
        final FragmentWeeklySpendDetailBinding weekly = find(detail, FragmentWeeklySpendDetailBinding.class);
        final TextView title = (TextView) detail.findViewById(R.id.tv_title);
        waitUntil(() -> "2024年09月".equals(title.getText().toString()));
        assertEquals("¥300", weekly.amountText.getText().toString());
        final RecyclerView factories = find(weekly.getRoot(), RecyclerView.class);
        waitUntil(() -> factories.getChildCount() == 1);
        String shown = texts(factories.getChildAt(0));
        assertTrue(shown, shown.contains("苏州华东电子科技有限公司|") && shown.contains("09月05号|300|"));

        TextView right = (TextView) detail.findViewById(R.id.tv_right);
        assertEquals(string(R.string.look_pay_bill_detail), right.getText().toString());
        title.setText(null);
        right.performClick();
        FragmentPaySheetDetailBinding bill = find(detail, FragmentPaySheetDetailBinding.class);
        final RecyclerView bars = find(bill.getRoot(), RecyclerView.class);
        waitUntil(() -> bars.getChildCount() == 1 && "2024年09月".equals(title.getText().toString()));
        assertTrue(texts(bars.getChildAt(0)).contains("¥4286.00|"));
    }

    @Test
    public void mapShowsAMarkerPerFollowedHome() {
        FragmentWageCardBinding wageCard = openWageCard(TestServer.PHONE_VERIFIED);
        textStartingWith(wageCard.getRoot(), string(R.string.work_factory, "")).performClick();
        LocationActivity location = next(LocationActivity.class);
        assertEquals(string(R.string.title_location), ((TextView) location.findViewById(R.id.tv_title)).getText().toString());
        BaiduMap map = ((MapView) location.findViewById(R.id.bmapView)).getMap();
        assertEquals(2, map.getOverlays().size());
        Marker second = (Marker) map.getOverlays().get(1);
        assertEquals(31.3452, second.getPosition().latitude, 1e-9);

        map.performMarkerClick(second);
        assertNotNull(map.getInfoWindow());
        assertEquals(second.getPosition(), map.getInfoWindow().getPosition());
        map.performMapClick(second.getPosition());
        assertNull(map.getInfoWindow());
    }

    @Test
    public void signedContractIsToastedAndTheUserFetchedAgain() {
        FragmentWageCardBinding wageCard = openWageCard(TestServer.PHONE_VERIFIED);
        wageCard.agreementButton.performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(UserContactActivity.class.getName(), request.intent.getComponent().getClassName());
        UserContactActivity contract = Robolectric.buildActivity(UserContactActivity.class, request.intent).setup().get();
        WebView page = find(contract, WebView.class);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "se://sign:success");
        assertTrue(contract.isFinishing());

        ((ObjectNode) customer("10000001").path("work")).put("contractStatus", 2);
        shadowOf(main).receiveResult(request.intent, shadowOf(contract).getResultCode(), shadowOf(contract).getResultIntent());
        assertEquals(string(R.string.sign_success), ShadowToast.getTextOfLatestToast());
        waitUntil(() -> string(R.string.view_agreement).equals(wageCard.agreementButton.getText().toString()));
    }

    @Test
    public void loggedOutActionsAskToLogIn() {
        FragmentWageCardBinding wageCard = openWageCard(null);
        View[] actions = {(View) wageCard.viewPaySheetButton.getParent().getParent(), wageCard.agreementButton};
        for (View action : actions) {
            ShadowToast.reset();
            action.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(string(R.string.not_login), ShadowToast.getTextOfLatestToast());
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
        pullToRefresh(wageCard);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unverifiedAndNotEnteredUserGetsTheVerifyAndEntryDialogsAndNoSalaryOffer() {
        FragmentWageCardBinding wageCard = openWageCard(TestServer.PHONE_PLAIN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull("nothing waiting", receiveDialog());

        wageCard.balanceLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog verify = showing(VerifyDialog.class);
        assertNotNull(verify);
        Intent started = shadowOf(main).peekNextStartedActivity();
        assertTrue(started == null || !TakeOutMoneyActivity.class.getName().equals(started.getComponent().getClassName()));
        verify.dismiss();

        wageCard.agreementButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog entry = showing(EntryDialog.class);
        assertNotNull(entry);
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        entry.findViewById(R.id.btn_i_know).performClick();
        assertFalse(entry.isShowing());
    }
}
