/*
 * Drives the bank card list screen through a bound loading flag and card list. A pull-to-refresh,
 * or a successful return from the add-card screen, fetches the cards from the server. Item clicks
 * and add-card taps are routed back to the attached view. Each reply replaces the whole list,
 * while a failure only lowers the loading flag and the previous cards stay shown. A user who fails
 * the identity check gets an event on addCardEvent instead of the add screen.
 */
package com.alrivel.superemployee.profile;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.view.View;

import com.alrivel.superemployee.common.RecyclerAdapter;
import com.alrivel.superemployee.db.bean.User;
import com.alrivel.superemployee.http.ApiEndpoints;
import com.alrivel.superemployee.http.ApiInvocationHandler;
import com.alrivel.superemployee.http.ApiResponse;
import com.alrivel.superemployee.http.ResponseCallback;
import com.alrivel.superemployee.main.SafeLiveData;
import com.alrivel.superemployee.mvvm.BaseViewModel;
import com.alrivel.superemployee.profile.model.BankCardListModel;
import com.alrivel.superemployee.util.UserManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class BankCardViewModel extends BaseViewModel<BankCardListView> implements com.scwang.smartrefresh.layout.listener.OnRefreshListener,
        RecyclerAdapter.OnItemClickListener<BankCardListModel.BankCard> {
    public ObservableField<Boolean> loading = new ObservableField<>();
    public ObservableArrayList<BankCardListModel.BankCard> bankCards = new ObservableArrayList<>();
    /**
     * Held weakly; view callbacks are skipped, without failing, when the view is gone or
     * attachView has not run.
     */
    private WeakReference<BankCardListView> viewRef;
    /**
     * Observed by the screen to react when adding a card is refused; each refusal posts true.
     */
    private SafeLiveData<Boolean> addCardEvent = new SafeLiveData<>();

    public SafeLiveData<Boolean> getAddCardEvent() {
        return addCardEvent;
    }

    @Override
    public void initData() {
        // Only the loading flag is raised here. loadBankCards is reached only through onRefresh and
        // handleActivityResult.
        loading.set(true);
    }

    @Override
    public void attachView(BankCardListView bankCardListView) {
        viewRef = new WeakReference<>(bankCardListView);
    }

    private void loadBankCards() {
        ApiInvocationHandler.create(ApiEndpoints.class)
                .getBankCards(UserManager.getCustomerNumber())
                .enqueue(BankCardListModel.class, new ResponseCallback<BankCardListModel>() {
                    @Override
                    public boolean onResponse(String replyCode, ApiResponse<BankCardListModel> response) {
                        loading.set(false);
                        BankCardListModel body = response.getBody();
                        // Cleared before the body is checked, so an unsuccessful reply, or one
                        // with no card list, leaves an empty list rather than stale cards.
                        bankCards.clear();
                        if (body != null && body.success()) {
                            ArrayList<BankCardListModel.BankCard> bankCardList = body.getBankCardList();
                            if (bankCardList != null) {
                                bankCards.addAll(bankCardList);
                            }
                        }
                        return false;
                    }

                    @Override
                    public boolean onFailure(Throwable throwable) {
                        loading.set(false);
                        return false;
                    }
                });
    }

    public void onAddCardClick() {
        User user = UserManager.getCurrentUser();
        // A missing user counts as failing; only a user whose identity tag is exactly 1 reaches
        // the add screen.
        if (user == null || user.getIdentityTag() != 1) {
            addCardEvent.setValue(true);
        } else {
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().openAddBankCard();
            }
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled add screen triggers no reload.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Matches the request code BankCardActivity uses when it opens
                // AddBankCardActivity.
                case 2:
                    loadBankCards();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        loading.set(true);
        loadBankCards();
    }

    @Override
    public void onItemClick(View view, int position, BankCardListModel.BankCard bankCard) {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().onBankCardSelected(bankCard);
        }
    }
}
