/*
 * Hosts the withdrawal screen and carries out the navigation its view model asks for: picking a
 * card, adding a card, viewing the rules and moving on to the completion screen. The balance
 * arrives as an Intent extra and is handed to the view model at creation, defaulting to 0 when
 * absent. Results from the card screens come back through onActivityResult and go straight to the
 * view model.
 */
package com.alrivel.superemployee.profile;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.mvvm.BaseMVVMActivity;
import com.alrivel.superemployee.mvvm.IViewModel;

public class TakeOutMoneyActivity extends BaseMVVMActivity implements TakeOutMoneyView {
    @NonNull
    @Override
    protected IViewModel createViewModel() {
        return createTakeOutMoneyViewModel();
    }

    @NonNull
    @Override
    protected BaseFragment createFragment() {
        return createTakeOutMoneyFragment();
    }

    @NonNull
    protected TakeOutMoneyFragment createTakeOutMoneyFragment() {
        return TakeOutMoneyFragment.newInstance();
    }

    @NonNull
    protected TakeOutMoneyViewModel createTakeOutMoneyViewModel() {
        double balance = getIntent().getDoubleExtra("com.alrivel.superemployee.balance", 0);
        return new TakeOutMoneyViewModel(balance);
    }

    @Override
    public void openBankCardList() {
        // Request code 1 for the card list and 2 for adding a card; the view model receives these
        // codes unchanged in onActivityResult.
        startActivityForResult(new Intent(this, BankCardActivity.class), 1);
    }

    @Override
    public void openAddBankCard() {
        startActivityForResult(new Intent(this, AddBankCardActivity.class), 2);
    }

    @Override
    public void showWithdrawSuccess(String applyDate, String arriveDate) {
        Intent intent = new Intent(this, TakeOutMoneyCompleteActivity.class);
        intent.putExtra("com.alrivel.superemployee.apply_date", applyDate);
        intent.putExtra("com.alrivel.superemployee.arrival_date", arriveDate);
        startActivity(intent);
        // Finishing here means pressing back on the completion screen does not return to the
        // withdrawal form.
        finish();
    }

    @Override
    public void showWithdrawRules() {
        startActivity(new Intent(this, TakeOutMoneyDetailActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TakeOutMoneyViewModel viewModel = (TakeOutMoneyViewModel) this.viewModel;
        viewModel.onActivityResult(requestCode, resultCode, data);
    }
}
