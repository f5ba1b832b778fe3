/*
 * Inflates the withdraw detail layout, binds TakeOutMoneyDetailViewModel to it and calls initData
 * before returning the root view. Paging and refresh state all live in that model.
 */
package com.alrivel.superemployee.profile;

import android.view.LayoutInflater;
import android.view.View;

import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.databinding.TakeOutMoneyDetailBinding;

public class TakeOutMoneyDetailFragment extends BaseFragment<TakeOutMoneyDetailViewModel> {
    public static TakeOutMoneyDetailFragment newInstance() {
        return new TakeOutMoneyDetailFragment();
    }

    @Override
    public View createContentView() {
        TakeOutMoneyDetailBinding binding = TakeOutMoneyDetailBinding.inflate(LayoutInflater.from(getActivity()));
        binding.setViewModel(viewModel);
        viewModel.initData();
        return binding.getRoot();

    }
}
