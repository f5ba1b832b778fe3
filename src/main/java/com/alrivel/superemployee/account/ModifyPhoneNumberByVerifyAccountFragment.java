/*
 * Inflates the verify-account layout, attaches the consumed view model and starts it, returning
 * the root for BaseFragment to place in its content frame.
 */
package com.alrivel.superemployee.account;

import android.view.LayoutInflater;
import android.view.View;

import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.databinding.FragmentModifyPhoneNumberByVerifyAccountBinding;

/**
 * Step 1b of changing the phone number: the account is verified by its phone number and a code.
 */
public class ModifyPhoneNumberByVerifyAccountFragment extends BaseFragment<ModifyPhoneNumberByVerifyAccountViewModel> {
    public static ModifyPhoneNumberByVerifyAccountFragment newInstance() {
        return new ModifyPhoneNumberByVerifyAccountFragment();
    }

    @Override
    public View createContentView() {
        FragmentModifyPhoneNumberByVerifyAccountBinding binding =
                FragmentModifyPhoneNumberByVerifyAccountBinding.inflate(LayoutInflater.from(getActivity()));
        // Requires consume to have run first. Binding before initData lets the layout show
        // whatever initData sets in the observable fields.
        binding.setViewModel(viewModel);
        viewModel.initData();
        return binding.getRoot();
    }
}
