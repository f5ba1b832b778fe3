/*
 * Login screen shell: BaseMVVMActivity obtains its view model and fragment through createViewModel
 * and createFragment, which here return a LoginViewModel and a UserProtocolFragment. Implementing
 * FinishableView lets LoginViewModel close this activity once a login succeeds.
 */
package com.alrivel.superemployee.account;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.mvvm.BaseMVVMActivity;
import com.alrivel.superemployee.mvvm.IViewModel;

public class LoginActivity extends BaseMVVMActivity implements FinishableView {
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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The login screen shows no left icon.
        leftIcon.setVisibility(View.GONE);
    }

    @NonNull
    protected UserProtocolFragment findOrCreateFragment() {
        return UserProtocolFragment.newInstance();
    }

    @NonNull
    protected LoginViewModel findOrCreateViewModel() {
        // No lookup happens despite the name: each call builds a fresh LoginViewModel.
        return new LoginViewModel();
    }
}
