/*
 * Inflates the pay sheet detail layout, binds the inherited view model to it and calls initData
 * before returning the root view. No arguments are passed in and no other lifecycle step is
 * handled.
 */
package com.alrivel.superemployee.profile;

import android.view.LayoutInflater;
import android.view.View;

import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.databinding.FragmentPaySheetDetailBinding;

public class PaySheetDetailFragment extends BaseFragment<PaySheetDetailViewModel>{
    public static PaySheetDetailFragment newInstance() {
        return new PaySheetDetailFragment();
    }

    @Override
    public View createContentView() {
        FragmentPaySheetDetailBinding binding = FragmentPaySheetDetailBinding.inflate(LayoutInflater.from(getActivity()));
        binding.setViewModel(viewModel);
        viewModel.initData();
        return binding.getRoot();
    }
}
