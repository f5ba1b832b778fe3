/*
 * Inflates the withdraw-complete layout, binds the inherited view model and calls its initData
 * before returning the root view. newInstance takes no arguments, so the screen gets all its data
 * through that model.
 */
package com.alrivel.superemployee.profile;

import android.view.LayoutInflater;
import android.view.View;

import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.databinding.FragmentTakeOutMoneyCompleteBinding;

public class TakeOutMoneyCompleteFragment extends BaseFragment<TakeOutMoneyCompleteViewModel> {
    public static TakeOutMoneyCompleteFragment newInstance() {
        return new TakeOutMoneyCompleteFragment();
    }

    @Override
    public View createContentView() {
        FragmentTakeOutMoneyCompleteBinding binding = FragmentTakeOutMoneyCompleteBinding.inflate(LayoutInflater.from(getActivity()));
        binding.setViewModel(viewModel);
        viewModel.initData();
        return binding.getRoot();
    }
}
