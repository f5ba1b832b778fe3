package com.alrivel.superemployee.profile;

import com.alrivel.superemployee.mvvm.ViewModelOwner;
import com.alrivel.superemployee.profile.model.BankCardListModel;

/**
 * Receives the card the user picked. openAddBankCard is the view's other callback.
 */
interface BankCardListView extends ViewModelOwner {
    void onBankCardSelected(BankCardListModel.BankCard bankCard);
    void openAddBankCard();
}
