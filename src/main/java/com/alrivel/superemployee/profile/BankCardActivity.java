/*
 * Hosts the bank card list, creating a BankCardViewModel and BankCardFragment and acting as the
 * view the model calls back into. It opens the add screen with request code 2 and forwards every
 * result to the view model, which reloads when that request returns RESULT_OK. Picking a card
 * returns it in the result Intent and closes the screen.
 */
package com.alrivel.superemployee.profile;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.mvvm.BaseMVVMActivity;
import com.alrivel.superemployee.mvvm.IViewModel;
import com.alrivel.superemployee.profile.model.BankCardListModel;

public class BankCardActivity extends BaseMVVMActivity implements BankCardListView {
    @NonNull
    @Override
    protected IViewModel createViewModel() {
        return createBankCardViewModel();
    }

    @NonNull
    @Override
    protected BaseFragment createFragment() {
        return findOrCreateFragment();
    }

    @NonNull
    protected BankCardFragment findOrCreateFragment() {
        return BankCardFragment.newInstance();
    }

    @NonNull
    protected BankCardViewModel createBankCardViewModel() {
        return new BankCardViewModel();
    }

    @Override
    public void openAddBankCard() {
        startActivityForResult(new Intent(this, AddBankCardActivity.class), 2);
    }

    @Override
    public void onBankCardSelected(BankCardListModel.BankCard bankCard) {
        Intent data = new Intent();
        // The caller must read the card back under this same key; putExtra only accepts BankCard
        // if it is Parcelable or Serializable.
        data.putExtra("com.alrivel.superemployee.bank_card", bankCard);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cast holds because createViewModel here always returns a BankCardViewModel.
        BankCardViewModel viewModel = (BankCardViewModel) this.viewModel;
        viewModel.handleActivityResult(requestCode, resultCode, data);
    }
}
