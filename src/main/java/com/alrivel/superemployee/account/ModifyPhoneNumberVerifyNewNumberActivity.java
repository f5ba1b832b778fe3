/*
 * Gives BaseMVVMActivity a fresh ModifyPhoneNumberVerifyNewNumberViewModel and its fragment.
 * Implementing FinishableView, the view type of that view model, gives it a screen it can close.
 */
package com.alrivel.superemployee.account;

import android.support.annotation.NonNull;

import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.mvvm.BaseMVVMActivity;
import com.alrivel.superemployee.mvvm.IViewModel;

/**
 * The new-number step, opened by both earlier steps. Its view model closes it once the number is
 * changed.
 */
public class ModifyPhoneNumberVerifyNewNumberActivity extends BaseMVVMActivity implements FinishableView {
    @NonNull
    @Override
    protected IViewModel createViewModel() {
        return new ModifyPhoneNumberVerifyNewNumberViewModel();
    }

    @NonNull
    @Override
    protected BaseFragment createFragment() {
        return ModifyPhoneNumberVerifyNewNumberFragment.newInstance();
    }
}
