/*
 * Inflates the new-number layout, binds the consumed view model to it and calls initData before
 * handing the root to BaseFragment's frame.
 */
package com.alrivel.superemployee.account;

import android.view.LayoutInflater;
import android.view.View;

import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.databinding.FragmentModifyPhoneNumberVerifyNewNumberBinding;

/**
 * Step 2 of changing the phone number: the new number and its code.
 */
public class ModifyPhoneNumberVerifyNewNumberFragment extends BaseFragment<ModifyPhoneNumberVerifyNewNumberViewModel> {
    public static ModifyPhoneNumberVerifyNewNumberFragment newInstance() {
        return new ModifyPhoneNumberVerifyNewNumberFragment();
    }

    @Override
    public View createContentView() {
        FragmentModifyPhoneNumberVerifyNewNumberBinding binding =
                FragmentModifyPhoneNumberVerifyNewNumberBinding.inflate(LayoutInflater.from(getActivity()));
        // Fails with NullPointerException unless consume supplied the view model before the view
        // was created.
        binding.setViewModel(viewModel);
        viewModel.initData();
        return binding.getRoot();
    }
}
