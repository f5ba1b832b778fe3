/*
 * Holds the salary withdraw form: the balance given at construction, the typed amount and the
 * selected bank card. initData loads the card list, and its first card becomes the selection.
 * onBankCardClick, submitWithdraw and onActivityResult then read or replace that selection.
 * Navigation goes through a weakly held TakeOutMoneyView set by attachView, so calls that need the
 * view do nothing before attachView. The model is also a TextWatcher that trims the amount as it
 * is typed.
 */
package com.alrivel.superemployee.profile;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.text.Editable;
import android.text.TextWatcher;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.common.ViewTag;
import com.alrivel.superemployee.db.bean.User;
import com.alrivel.superemployee.http.ApiEndpoints;
import com.alrivel.superemployee.http.ApiInvocationHandler;
import com.alrivel.superemployee.http.ApiResponse;
import com.alrivel.superemployee.http.ResponseCallback;
import com.alrivel.superemployee.main.SafeLiveData;
import com.alrivel.superemployee.mvvm.BaseViewModel;
import com.alrivel.superemployee.profile.model.BankCardListModel;
import com.alrivel.superemployee.profile.model.BankCardListModel.BankCard;
import com.alrivel.superemployee.profile.model.SalaryWithdrawModel;
import com.alrivel.superemployee.util.AmountFormatter;
import com.alrivel.superemployee.util.ToastUtils;
import com.alrivel.superemployee.util.UserManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class TakeOutMoneyViewModel extends BaseViewModel<TakeOutMoneyView> implements TextWatcher {
    /**
     * Weak, so the model does not keep the screen alive. Every use checks both the reference and
     * its target.
     */
    private WeakReference<TakeOutMoneyView> viewRef;
    /**
     * True once any card-list reply has arrived, successful or not. A network failure sets it back
     * to false.
     */
    private boolean bankCardsLoaded;
    // set when withdraw was requested before the bank cards were loaded
    private boolean pendingBankCardClick;
    /**
     * Last card list from a successful reply. Only its first element is used, as the initial
     * selection.
     */
    private ArrayList<BankCard> bankCards;
    public final ObservableField<BankCard> selectedBankCard = new ObservableField<>();
    public final ObservableField<CharSequence> amountText = new ObservableField<>("");
    public final ObservableField<Double> balance = new ObservableField<>();
    /**
     * TakeOutMoneyFragment observes this event and shows a VerifyDialog for it.
     */
    private final SafeLiveData<Boolean> dialogEvent = new SafeLiveData<>();

    public TakeOutMoneyViewModel(double balance) {
        this.balance.set(balance);
    }

    public SafeLiveData<Boolean> getDialogEvent() {
        return this.dialogEvent;
    }

    /**
     * Nothing happens without a view. If the cards are not loaded yet, the click is deferred
     * and the cards are reloaded. A selected card leads to openBankCardList. With no card,
     * identity tag 1 leads to openAddBankCard, and every other user gets the dialog event.
     */
    public void onBankCardClick() {
        if (this.viewRef != null && this.viewRef.get() != null) {
            if (this.bankCardsLoaded) {
                if (this.selectedBankCard.get() != null) {
                    this.viewRef.get().openBankCardList();
                } else {
                    User user = UserManager.getCurrentUser();
                    if (user != null && user.getIdentityTag() == 1) {
                        this.viewRef.get().openAddBankCard();
                    } else {
                        this.dialogEvent.setValue(true);
                    }
                }
            } else {
                this.pendingBankCardClick = true;
                this.loadBankCards();
            }

        }
    }

    public void fillMaxAmount() {
        // The balance is turned into text with String.valueOf, so a balance of 100.0 reaches
        // AmountFormatter.format as "100.0" together with 2.
        this.amountText.set(AmountFormatter.format(String.valueOf(this.balance.get()), 2));
    }

    @Override
    public void initData() {
        this.loadBankCards();
    }

    public void submitWithdraw() {
        // The parse is given 0.0 as its second argument. The checks below compare the result with
        // the balance.
        double amount = AmountFormatter.parse(this.amountText.get().toString(), 0.0D);
        int messageRes = -1;
        // The balance is checked before the card. With a balance of 100 and an amount of 150, the
        // user sees the exceed message even when no card is selected. -1 means no check failed.
        if (amount > this.balance.get()) {
            messageRes = R.string.withdrawal_amount_exceed;
        } else if (this.selectedBankCard.get() == null) {
            messageRes = R.string.please_add_bank_card;
        }

        if (messageRes != -1) {
            ToastUtils.show(messageRes);
        } else {
            // The loading message shown here is removed by hideDialog on every callback path,
            // including a reply with an unsuccessful body.
            this.showMessageRes(R.string.loading);
            ApiInvocationHandler.create(ApiEndpoints.class).withdrawSalary(amount, this.selectedBankCard.get().getBankCardXrefNo(), UserManager.getCustomerNumber()).enqueue(SalaryWithdrawModel.class, new ResponseCallback<SalaryWithdrawModel>() {
                @Override
                public boolean onResponse(String replyCode, ApiResponse<SalaryWithdrawModel> response) {
                    SalaryWithdrawModel body = response.getBody();
                    if (body != null && body.success()) {
                        // A ViewTag with 4 is posted on the default EventBus before the view is
                        // told. It is posted even when no view is attached.
                        EventBus.getDefault().post(new ViewTag(4, null));
                        if (TakeOutMoneyViewModel.this.viewRef != null && TakeOutMoneyViewModel.this.viewRef.get() != null) {
                            TakeOutMoneyViewModel.this.viewRef.get().showWithdrawSuccess(body.getApplyDate(), body.getArrivalDate());
                        }
                    }

                    TakeOutMoneyViewModel.this.hideDialog();
                    return false;
                }

                @Override
                public boolean onFailure(Throwable throwable) {
                    TakeOutMoneyViewModel.this.hideDialog();
                    return false;
                }
            });
        }

    }

    private void loadBankCards() {
        // Loading is shown on every call, including reloads from a deferred click or from
        // onActivityResult.
        this.showMessageRes(R.string.loading);
        ApiInvocationHandler.create(ApiEndpoints.class).getBankCards(UserManager.getCustomerNumber()).enqueue(BankCardListModel.class, new ResponseCallback<BankCardListModel>() {
            @Override
            public boolean onResponse(String replyCode, ApiResponse<BankCardListModel> response) {
                // The list is applied before the deferred click runs, so that call sees the new
                // selection. bankCardsLoaded becomes true even for a failed body, so onBankCardClick then
                // takes the no-card path instead of reloading.
                TakeOutMoneyViewModel.this.applyBankCardList(response.getBody());
                TakeOutMoneyViewModel.this.bankCardsLoaded = true;
                if (TakeOutMoneyViewModel.this.pendingBankCardClick) {
                    // The flag is cleared before calling onBankCardClick, so the deferred click runs
                    // only once.
                    TakeOutMoneyViewModel.this.pendingBankCardClick = false;
                    TakeOutMoneyViewModel.this.onBankCardClick();
                }

                TakeOutMoneyViewModel.this.hideDialog();
                return false;
            }

            @Override
            public boolean onFailure(Throwable throwable) {
                // pendingBankCardClick stays set here, so the next successful load still resumes the
                // click.
                TakeOutMoneyViewModel.this.bankCardsLoaded = false;
                TakeOutMoneyViewModel.this.hideDialog();
                return false;
            }
        });
    }

    private void applyBankCardList(BankCardListModel model) {
        // An unsuccessful or empty reply clears the selection rather than keeping the earlier
        // card, so submitWithdraw then asks for a card.
        if (model != null && model.success()) {
            this.bankCards = model.getBankCardList();
            if (this.bankCards != null && !this.bankCards.isEmpty()) {
                this.selectedBankCard.set(this.bankCards.get(0));
                return;
            }
        }

        this.selectedBankCard.set(null);
    }

    public void onRuleClick() {
        if (this.viewRef != null && this.viewRef.get() != null) {
            this.viewRef.get().showWithdrawRules();
        }

    }

    @Override
    public void attachView(TakeOutMoneyView takeOutMoneyView) {
        // Must run before onBankCardClick, onRuleClick or the withdraw success callback can reach
        // the screen.
        this.viewRef = new WeakReference<>(takeOutMoneyView);
    }

    void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 returns the chosen card in an extra, request 2 reloads the list, and other
        // request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            BankCard bankCard;
            switch(requestCode) {
                case 1:
                    // The picked card replaces the selection directly. Neither bankCards nor
                    // bankCardsLoaded changes.
                    bankCard = data.getParcelableExtra("com.alrivel.superemployee.bank_card");
                    this.selectedBankCard.set(bankCard);
                    break;
                case 2:
                    // Reloading also resets the selection to the first card of the new list.
                    this.loadBankCards();
            }
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // A lone dot is cleared, so the amount cannot begin with a decimal point.
        if (text.equals(".")) {
            this.amountText.set("");
        } else if (text.startsWith("0") && text.length() > 1 && text.charAt(1) != '.') {
            // delete edits the Editable in place and returns it, and that same object is then set
            // into amountText.
            this.amountText.set(s.delete(0, 1));
        } else {
            // keep at most two decimal places
            if (text.contains(".")) {
                String[] parts = text.split("\\.");
                // split drops a trailing empty part, so "1." gives a single part and is left as
                // typed.
                if (parts.length > 1) {
                    String decimalPart = parts[1];
                    if (decimalPart.length() > 2) {
                        // Cuts everything after two decimals. In "1.2345" the dot is at index 1,
                        // so the text from index 4 on is deleted, leaving "1.23".
                        this.amountText.set(s.delete(text.indexOf(".") + 3, s.length()));
                    }
                }
            }

        }
    }
}
