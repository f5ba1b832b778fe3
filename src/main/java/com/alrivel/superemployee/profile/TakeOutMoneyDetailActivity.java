/*
 * Hosts the withdrawal rules screen opened from TakeOutMoneyActivity, pairing a new
 * TakeOutMoneyDetailViewModel with a TakeOutMoneyDetailFragment; unlike the other hosts here, it
 * implements no view interface of its own.
 */
package com.alrivel.superemployee.profile;

import android.support.annotation.NonNull;

import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.mvvm.BaseMVVMActivity;
import com.alrivel.superemployee.mvvm.IViewModel;

public class TakeOutMoneyDetailActivity extends BaseMVVMActivity {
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
    protected TakeOutMoneyDetailFragment findOrCreateFragment() {
        return TakeOutMoneyDetailFragment.newInstance();
    }

    @NonNull
    protected TakeOutMoneyDetailViewModel findOrCreateViewModel() {
        return new TakeOutMoneyDetailViewModel();
    }
}
