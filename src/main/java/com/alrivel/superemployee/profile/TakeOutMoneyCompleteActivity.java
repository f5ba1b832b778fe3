/*
 * Hosts the withdrawal completion screen. It reads the apply and arrival time strings that
 * TakeOutMoneyActivity puts into the Intent and gives them to a new TakeOutMoneyCompleteViewModel,
 * which reformats them for display.
 */
package com.alrivel.superemployee.profile;

import android.support.annotation.NonNull;

import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.mvvm.BaseMVVMActivity;
import com.alrivel.superemployee.mvvm.IViewModel;

public class TakeOutMoneyCompleteActivity extends BaseMVVMActivity implements CloseableView {
    @NonNull
    @Override
    protected IViewModel createViewModel() {
        return findOrCreateViewModel();
    }

    @NonNull
    @Override
    protected BaseFragment createFragment() {
        return findOrCreateFragment();
    }

    @NonNull
    protected TakeOutMoneyCompleteFragment findOrCreateFragment() {
        return TakeOutMoneyCompleteFragment.newInstance();
    }

    @NonNull
    protected TakeOutMoneyCompleteViewModel findOrCreateViewModel() {
        // Both keys must match those written in TakeOutMoneyActivity.showWithdrawSuccess; a
        // missing extra gives null.
        String applyDate = getIntent().getStringExtra("com.alrivel.superemployee.apply_date");
        String arrivalDate = getIntent().getStringExtra("com.alrivel.superemployee.arrival_date");
        return new TakeOutMoneyCompleteViewModel(applyDate, arrivalDate);
    }
}
