/*
 * Robolectric tests that walk a user through the card list, the add-card form, the withdraw
 * screen, the submitted screen and the withdrawal history, then check both the views and the
 * customer data the test server keeps. Each test gets a new server from setUp, so cards and ledger
 * rows seeded with addCard or withArray never carry over to the next test. Screens started for a
 * result are rebuilt from the captured intent by open, and returnResult hands their outcome back
 * to the caller, following the path a real tap sequence takes. Server calls finish off the main
 * thread, so every check that depends on them first polls with waitUntil on a view-model flag, a
 * row count or finishing. The verified phone's login lands in customer 10000001, so that record is
 * the one the assertions read.
 */
package com.alrivel.superemployee.profile;

import static com.alrivel.superemployee.CoreTestSupport.find;
import static com.alrivel.superemployee.CoreTestSupport.next;
import static com.alrivel.superemployee.CoreTestSupport.started;
import static com.alrivel.superemployee.CoreTestSupport.string;
import static com.alrivel.superemployee.CoreTestSupport.texts;
import static com.alrivel.superemployee.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.TestServer;
import com.alrivel.superemployee.databinding.FragmentAddBankCardBinding;
import com.alrivel.superemployee.databinding.FragmentBankCardBinding;
import com.alrivel.superemployee.databinding.FragmentTakeOutMoneyBinding;
import com.alrivel.superemployee.databinding.FragmentTakeOutMoneyCompleteBinding;
import com.alrivel.superemployee.databinding.FragmentWageCardBinding;
import com.alrivel.superemployee.databinding.TakeOutMoneyDetailBinding;
import com.alrivel.superemployee.http.ApiPath;
import com.alrivel.superemployee.http.ApiRequest;
import com.alrivel.superemployee.identify.OCRActivity;
import com.alrivel.superemployee.main.WageCardTest;
import com.alrivel.superemployee.profile.model.BankCardListModel;
import com.alrivel.superemployee.ui.dialog.VerifyDialog;
import com.alrivel.superemployee.util.UserManager;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * Bank cards, withdraw, the submitted screen and the history, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    /**
     * The number the add form accepts. The second validation case differs from it only in its last
     * digit and is refused, and its last four digits, 7894, are what the list and the withdraw
     * screen show.
     */
    private static final String CARD = "6222021234567894";
    /**
     * Replaced in setUp for every test, so each test starts from the server's initial data.
     */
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
     * Checking the captured intent's target first makes a wrong navigation fail here, not later
     * inside a screen of the wrong type. setup() takes the activity through create, start and
     * resume, so its initial loads have already begun when it is returned.
     */
    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the result of a finished screen back to the screen that started it for a result. */
    private static void returnResult(Activity caller, ShadowActivity.IntentForResult request, Activity finished) {
        // The result code and intent are final only once the finished screen has called finish.
        // receiveResult then delivers them to the caller's onActivityResult under the original
        // request code.
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(request.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /**
     * True only for an explicit FALSE. A null flag, meaning the view model has not set it yet,
     * counts as still busy, so a wait built on it cannot end before loading has even started.
     */
    private static boolean idle(Boolean showDialog) {
        return Boolean.FALSE.equals(showDialog);
    }

    private FragmentWageCardBinding openWageCard(String phone) {
        // Logs in with the given phone and opens the wage card screen; the withdraw entry point is
        // its balance area.
        return WageCardTest.openWageCard(server, phone);
    }

    /**
     * Tapping the balance area starts the withdraw screen. The wait for its dialog flag to clear
     * ensures the balance and the default card are loaded before any assertion reads them.
     */
    private TakeOutMoneyActivity openWithdraw(FragmentWageCardBinding wageCard) {
        wageCard.balanceLayout.performClick();
        TakeOutMoneyActivity activity = next(TakeOutMoneyActivity.class);
        final FragmentTakeOutMoneyBinding b = find(activity, FragmentTakeOutMoneyBinding.class);
        waitUntil(() -> idle(b.getViewModel().showDialog.get()));
        return activity;
    }

    /**
     * Writes the card straight into the server's data without going through the app. Its xref ends
     * in -9, which sets it apart from a card added through the form, which the server numbers -1
     * in the first test.
     */
    private void addCard(String cardNumber) {
        server.customer("10000001").withArray("bankCards").addObject().put("cardNumber", cardNumber)
                .put("bankName", "中国工商银行").put("bankIco", "images/bank-icbc.png").put("bankCardXrefNo", "10000001-9");
    }

    @Test
    public void bankCardsAddWithItsChecksThenPickOne() {
        // Logs the verified user in first. The card list is then built directly, without
        // navigation, and starts empty because no card is seeded.
        openWageCard(TestServer.PHONE_VERIFIED);
        BankCardActivity cards = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        final FragmentBankCardBinding list = find(cards, FragmentBankCardBinding.class);
        waitUntil(() -> Boolean.FALSE.equals(list.getViewModel().loading.get()));
        assertEquals(0, list.recyclerView.getAdapter().getItemCount());

        ((ViewGroup) list.recyclerView.getParent()).getChildAt(1).performClick();
        // The add button is the list's second sibling, and it starts the form for a result under
        // request code 2; the withdraw screen uses code 1 for picking a card.
        ShadowActivity.IntentForResult request = shadowOf(cards).getNextStartedActivityForResult();
        assertEquals(2, request.requestCode);
        AddBankCardActivity add = open(request.intent, AddBankCardActivity.class);
        final FragmentAddBankCardBinding form = find(add, FragmentAddBankCardBinding.class);
        // The form fills in the holder name from the logged-in user's data, so the first case must
        // clear it to trigger the missing-name toast.
        assertEquals("张伟", form.etUserName.getText().toString());

        // Each case is holder name, card number and the toast expected. The first has an empty
        // name and the second a number that differs from CARD only in its last digit.
        String[][] cases = {
                {"", CARD, string(R.string.please_input_bank_card_user_name)},
                {"张伟", "6222021234567890", string(R.string.please_input_correct_card_number)},
        };
        for (String[] c : cases) {
            // Counting toasts before each attempt proves exactly one new toast was shown, so a
            // stale toast from the previous case cannot satisfy the assertion.
            int toasts = ShadowToast.shownToastCount();
            form.etUserName.setText(c[0]);
            form.etCardNumber.setText(c[1]);
            form.btnBindCard.performClick();
            // Runs the main-looper work posted by the click, so the toast exists before it is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals(c[1], c[2], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(add.isFinishing());
        // Neither refused attempt reached the server, and the form stays open.
        assertEquals(0, server.customer("10000001").withArray("bankCards").size());

        // The same number typed with spaces is accepted, and the server stores it without them, as
        // the next assertion shows.
        form.etCardNumber.setText("6222 0212 3456 7894");
        form.btnBindCard.performClick();
        waitUntil(add::isFinishing);
        assertEquals(CARD, server.customer("10000001").withArray("bankCards").get(0).path("cardNumber").asText());
        // Returning the form's result makes the list load again, and it then shows the single new
        // card.
        returnResult(cards, request, add);
        waitUntil(() -> list.recyclerView.getChildCount() == 1);
        // texts joins a row's visible texts, each followed by "|". The card number is shown masked
        // down to its last four digits.
        assertEquals("中国工商银行|**** **** **** 7894|", texts(list.recyclerView.getChildAt(0)));

        // Tapping a row picks it: the list finishes with RESULT_OK and puts the card as a
        // parcelable under the bank_card extra.
        list.recyclerView.getChildAt(0).performClick();
        assertTrue(cards.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cards).getResultCode());
        BankCardListModel.BankCard picked = shadowOf(cards).getResultIntent()
                .getParcelableExtra("com.alrivel.superemployee.bank_card");
        // The server gave the card added through the form the xref ending in -1.
        assertEquals("10000001-1", picked.getBankCardXrefNo());
    }

    @Test
    public void withdrawPartOfTheBalanceThenSeeItSubmittedOnTheCardAndInTheHistory() {
        // Ten credit rows are seeded, one more than the history's first page holds. The day digit
        // i % 9 + 1 stays between 1 and 9, so the single "0" before it still gives a two-digit
        // day.
        ArrayNode ledger = server.customer("10000001").withArray("ledger");
        for (int i = 0; i < 10; i++) {
            ledger.addObject().put("transactionAmount", 10 + i).put("availableBalance", 1280.5)
                    .put("incomeExpensesType", "C").put("narrative", "工资到账" + i).put("withdrawDate", "2024-09-0" + (i % 9 + 1) + " 10:00:00");
        }
        addCard(CARD);
        FragmentWageCardBinding wageCard = openWageCard(TestServer.PHONE_VERIFIED);
        TakeOutMoneyActivity withdraw = openWithdraw(wageCard);
        final FragmentTakeOutMoneyBinding b = find(withdraw, FragmentTakeOutMoneyBinding.class);
        // The server's balance is shown with two decimals: 1280.5 becomes "1280.50".
        assertEquals(string(R.string.takeout_useable_money, "1280.50"), b.usableMoneyText.getText().toString());
        assertTrue(texts(b.bankCardLayout).contains(string(R.string.bank_card_name, "中国工商银行", "7894")));

        // With a card present, the card area opens the picker under request code 1. When there is
        // no card it opens the add form under code 2, as the refusal test shows.
        b.bankCardLayout.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(withdraw).getNextStartedActivityForResult();
        assertEquals(1, pick.requestCode);
        BankCardActivity cards = open(pick.intent, BankCardActivity.class);
        final FragmentBankCardBinding list = find(cards, FragmentBankCardBinding.class);
        waitUntil(() -> list.recyclerView.getChildCount() == 1);
        list.recyclerView.getChildAt(0).performClick();
        returnResult(withdraw, pick, cards);
        // Picking the only row hands back the seeded card, whose xref ends in -9.
        assertEquals("10000001-9", b.getViewModel().selectedBankCard.get().getBankCardXrefNo());

        // Idling lets the amount watcher run, and it enables the button because 100 is above zero.
        b.amountInput.setText("100");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(b.submitButton.isEnabled());
        b.submitButton.performClick();
        waitUntil(withdraw::isFinishing);
        // The booked withdrawal is appended after the ten seeded rows, at index 10, as a debit
        // "D". The balance drops by the amount: 1280.50 - 100 = 1180.50.
        JsonNode booked = ledger.get(10);
        assertEquals("D", booked.path("incomeExpensesType").asText());
        assertEquals("1180.50", server.customer("10000001").path("availableBalance").asText());

        TakeOutMoneyCompleteActivity complete = next(TakeOutMoneyCompleteActivity.class);
        FragmentTakeOutMoneyCompleteBinding done = find(complete, FragmentTakeOutMoneyCompleteBinding.class);
        String applied = booked.path("withdrawDate").asText();
        // substring(5, 16) of a "yyyy-MM-dd HH:mm:ss" stamp leaves "MM-dd HH:mm", the application
        // time without year or seconds.
        assertEquals(applied.substring(5, 16), done.titleText.getText().toString());
        // The expected-arrival line is built from the same MM-dd HH:mm layout.
        assertTrue(done.timeText.getText().toString().matches("预计\\d\\d-\\d\\d \\d\\d:\\d\\d前到账"));
        done.confirmButton.performClick();
        assertTrue(complete.isFinishing());

        // The wage card reloads its balance after the withdrawal. The test waits for the new value
        // so that the reopened withdraw screen reads it too.
        waitUntil(() -> wageCard.balanceText.getText().toString().contains("1180.50"));
        TakeOutMoneyActivity again = openWithdraw(wageCard);
        FragmentTakeOutMoneyBinding b2 = find(again, FragmentTakeOutMoneyBinding.class);
        assertEquals(string(R.string.takeout_useable_money, "1180.50"), b2.usableMoneyText.getText().toString());
        b2.moreText.performClick();
        TakeOutMoneyDetailActivity history = next(TakeOutMoneyDetailActivity.class);
        assertEquals(string(R.string.title_take_out_detail), ((TextView) history.findViewById(R.id.tv_title)).getText().toString());
        final TakeOutMoneyDetailBinding h = find(history, TakeOutMoneyDetailBinding.class);
        final TakeOutMoneyDetailViewModel model = h.getViewModel();
        // The first page holds 10 of the 11 ledger rows. Waiting for the refresh flag as well
        // keeps the later load-more from overlapping the refresh.
        waitUntil(() -> model.salaryWithdrawList.size() == 10 && !model.isRefreshing.get());
        waitUntil(() -> h.recyclerView.getChildCount() > 0);
        // The newest row comes first: the destination with the card's last four digits, the signed
        // amount with two decimals, the full stamp, and the balance left after the withdrawal.
        assertEquals("提现到中国工商银行(7894)|-" + string(R.string.rmb_symbol) + " 100.00|" + applied + "|\uffe51180.50|",
                texts(h.recyclerView.getChildAt(0)));
        SmartRefreshLayout refresh = find(history.getWindow().getDecorView(), SmartRefreshLayout.class);
        // Lets the refresh layout's timed work run out, such as the header's closing animation,
        // before a load-more is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(refresh.autoLoadMore());
        // Page two holds only the remaining row, so the list reaches 11. A page shorter than the
        // page size sets noMoreData, and autoLoadMore is then refused.
        waitUntil(() -> model.salaryWithdrawList.size() == 11 && !model.isLoadingMore.get());
        assertTrue(model.noMoreData.get());
        assertFalse("a short page ends the list", refresh.autoLoadMore());
    }

    @Test
    public void historyReplyWithoutAListShowsNoRows() throws Exception {
        // A separate server that answers a success status without any list. baseUrl is pointed at
        // it, and resetService makes the API client build its service again against the new
        // address.
        MockWebServer reply = new MockWebServer();
        reply.enqueue(new MockResponse().setBody("{\"transactionStatus\":{\"replyCode\":\"000000\",\"success\":true}}"));
        reply.start();
        ApiPath.baseUrl = reply.url("/").toString();
        ApiRequest.resetService();
        // Stores a login directly, so the history's request is sent as customer 10000001 without
        // the TestServer login flow.
        UserManager.saveLogin("10000001", "token-1");
        TakeOutMoneyDetailActivity history = Robolectric.buildActivity(TakeOutMoneyDetailActivity.class).setup().get();
        final TakeOutMoneyDetailViewModel model = find(history, TakeOutMoneyDetailBinding.class).getViewModel();
        // Waits for the one request and for the refresh to end. A reply without a list gives an
        // empty history with noMoreData set.
        waitUntil(() -> reply.getRequestCount() == 1 && !model.isRefreshing.get());
        assertTrue(model.salaryWithdrawList.isEmpty());
        assertTrue(model.noMoreData.get());
        reply.shutdown();
    }

    @Test
    public void withdrawRefusesTooMuchAndNoCardAndTheServerRefusesAnEmptyAmount() {
        FragmentWageCardBinding wageCard = openWageCard(TestServer.PHONE_VERIFIED);
        TakeOutMoneyActivity withdraw = openWithdraw(wageCard);
        final FragmentTakeOutMoneyBinding b = find(withdraw, FragmentTakeOutMoneyBinding.class);
        // With no card on file, the card area shows the add-card label, and submitting an amount
        // is refused with a toast before any request is sent.
        assertTrue(texts(b.bankCardLayout).contains(string(R.string.add_bank_card)));
        b.amountInput.setText("10");
        shadowOf(Looper.getMainLooper()).idle();
        b.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(string(R.string.please_add_bank_card), ShadowToast.getTextOfLatestToast());

        b.bankCardLayout.performClick();
        ShadowActivity.IntentForResult add = shadowOf(withdraw).getNextStartedActivityForResult();
        assertEquals(AddBankCardActivity.class.getName(), add.intent.getComponent().getClassName());
        assertEquals(2, add.requestCode);
        // The card is seeded on the server, then RESULT_OK comes back with null data. The withdraw
        // screen reloads its cards on that result and selects the seeded one.
        addCard(CARD);
        shadowOf(withdraw).receiveResult(add.intent, Activity.RESULT_OK, null);
        waitUntil(() -> b.getViewModel().selectedBankCard.get() != null && idle(b.getViewModel().showDialog.get()));

        // One cent more than the 1280.50 balance; the screen refuses it locally with the exceed
        // toast.
        b.amountInput.setText("1280.51");
        shadowOf(Looper.getMainLooper()).idle();
        b.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(string(R.string.withdrawal_amount_exceed), ShadowToast.getTextOfLatestToast());

        // an amount never typed: the button stays off, and the view model's submit sends it anyway
        TakeOutMoneyActivity again = openWithdraw(wageCard);
        // A fresh screen whose amount is still empty, so its button is disabled.
        FragmentTakeOutMoneyBinding b2 = find(again, FragmentTakeOutMoneyBinding.class);
        assertFalse(b2.submitButton.isEnabled());
        // Calls the view model directly past the disabled button. The server's refusal shows as a
        // toast, the screen stays open, and no ledger row or balance change is made.
        b2.getViewModel().submitWithdraw();
        waitUntil(() -> "提现金额须大于 0".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(again.isFinishing());
        assertEquals(0, server.customer("10000001").withArray("ledger").size());
        assertEquals("1280.50", server.customer("10000001").path("availableBalance").asText());
    }

    @Test
    public void amountTypingRulesAndWithdrawAll() {
        FragmentWageCardBinding wageCard = openWageCard(TestServer.PHONE_VERIFIED);
        TakeOutMoneyActivity withdraw = openWithdraw(wageCard);
        FragmentTakeOutMoneyBinding b = find(withdraw, FragmentTakeOutMoneyBinding.class);
        // Each case pairs the typed text with what the input filter leaves: a lone "." is cleared,
        // a leading zero is dropped ("05" gives "5"), digits past the second decimal are cut
        // ("12.345" gives "12.34"), and "0" stays. The button is enabled only when what is left
        // parses to more than zero.
        String[][] cases = {{".", ""}, {"05", "5"}, {"0.5", "0.5"}, {"12.345", "12.34"}, {"0", "0"}};
        for (String[] c : cases) {
            b.amountInput.setText(c[0]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[0], c[1], b.amountInput.getText().toString());
            assertEquals(c[0], c[1], b.getViewModel().amountText.get().toString());
            assertEquals(c[0], !c[1].isEmpty() && Double.parseDouble(c[1]) > 0, b.submitButton.isEnabled());
        }
        // Withdraw-all fills in the whole balance, formatted with two decimals.
        b.withdrawAllText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1280.50", b.amountInput.getText().toString());
    }

    @Test
    public void unverifiedUserIsAskedToVerifyBeforeAddingACard() {
        // The plain phone logs in a user who has not been verified.
        openWageCard(TestServer.PHONE_PLAIN);
        BankCardActivity cards = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        FragmentBankCardBinding list = find(cards, FragmentBankCardBinding.class);
        ((ViewGroup) list.recyclerView.getParent()).getChildAt(1).performClick();
        // Shows the verify dialog that the add button opens for such a user.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof VerifyDialog && dialog.isShowing());
        Intent started = shadowOf(cards).peekNextStartedActivity();
        // The add form must not have been started: either nothing was started, or something else
        // was.
        assertTrue(started == null || !started.getComponent().getClassName().equals(AddBankCardActivity.class.getName()));
        // The verify button closes the dialog and starts the OCR screen.
        dialog.findViewById(R.id.btn_verify).performClick();
        assertFalse(dialog.isShowing());
        started(OCRActivity.class);
    }
}
