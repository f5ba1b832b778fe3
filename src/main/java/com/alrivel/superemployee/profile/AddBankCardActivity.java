/*
 * Hosts the add-bank-card screen, pairing a new AddBandCardViewModel with a new
 * AddBankCardFragment through the base MVVM activity's factory hooks. Once the view model reports
 * a bound card, it returns RESULT_OK to its caller and closes, which is the result
 * BankCardViewModel waits for before reloading its list.
 */
package com.alrivel.superemployee.profile;

import android.support.annotation.NonNull;

import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.mvvm.BaseMVVMActivity;
import com.alrivel.superemployee.mvvm.IViewModel;

public class AddBankCardActivity extends BaseMVVMActivity implements AddBankCardView {
    @NonNull
    @Override
    protected IViewModel createViewModel() {
        return createAddBankCardViewModel();
    }

    @NonNull
    @Override
    protected BaseFragment createFragment() {
        return findOrCreateFragment();
    }

    @NonNull
    protected AddBankCardFragment findOrCreateFragment() {
        return AddBankCardFragment.newInstance();
    }

    @NonNull
    protected AddBandCardViewModel createAddBankCardViewModel() {
        return new AddBandCardViewModel();
    }

    @Override
    public void onBankCardAdded() {
        setResult(RESULT_OK);
        finish();
    }
}
