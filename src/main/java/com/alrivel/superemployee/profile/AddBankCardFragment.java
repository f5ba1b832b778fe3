/*
 * Builds the add-card screen. It inflates the generated binding, gives it the inherited view
 * model, calls that model's initData and returns the binding's root as the fragment's content.
 */
package com.alrivel.superemployee.profile;

import android.view.LayoutInflater;
import android.view.View;

import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.databinding.FragmentAddBankCardBinding;

public class AddBankCardFragment extends BaseFragment<AddBandCardViewModel> {
    public static AddBankCardFragment newInstance() {
        return new AddBankCardFragment();
    }

    @Override
    public View createContentView() {
        FragmentAddBankCardBinding binding = FragmentAddBankCardBinding.inflate(LayoutInflater.from(getActivity()));
        binding.setViewModel(viewModel);
        viewModel.initData();
        return binding.getRoot();
    }
}
