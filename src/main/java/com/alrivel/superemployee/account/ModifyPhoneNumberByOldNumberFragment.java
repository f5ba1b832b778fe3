/*
 * Inflates the old-number layout, binds the injected view model and starts it; BaseFragment's
 * frame and hidden title bar wrap the returned view.
 */
package com.alrivel.superemployee.account;

import android.view.LayoutInflater;
import android.view.View;

import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.databinding.FragmentModifyPhoneNumberByOldNumberBinding;

/**
 * Step 1 of changing the phone number: a code to the old number.
 */
public class ModifyPhoneNumberByOldNumberFragment extends BaseFragment<ModifyPhoneNumberByOldNumberViewModel> {
    public static ModifyPhoneNumberByOldNumberFragment newInstance() {
        return new ModifyPhoneNumberByOldNumberFragment();
    }

    @Override
    public View createContentView() {
        FragmentModifyPhoneNumberByOldNumberBinding binding =
                FragmentModifyPhoneNumberByOldNumberBinding.inflate(LayoutInflater.from(getActivity()));
        // viewModel must already be consumed here. It is bound before initData so that values
        // initData sets reach the views through the observable fields.
        binding.setViewModel(viewModel);
        viewModel.initData();
        return binding.getRoot();
    }
}
