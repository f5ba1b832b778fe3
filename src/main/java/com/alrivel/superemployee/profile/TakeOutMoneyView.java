/*
 * Callbacks the withdraw model uses to drive the screen: the success result, the card list,
 * add-card and the rules.
 */
package com.alrivel.superemployee.profile;

import com.alrivel.superemployee.mvvm.ViewModelOwner;

interface TakeOutMoneyView extends ViewModelOwner {
    void showWithdrawSuccess(String applyDate, String arrivalDate);
    void openBankCardList();
    void openAddBankCard();
    void showWithdrawRules();
}
