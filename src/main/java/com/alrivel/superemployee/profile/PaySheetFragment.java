/*
 * Builds the pay sheet screen from its data-binding layout, binds the view model that BaseFragment
 * supplies, and starts loading the months before the root view is returned.
 */
package com.alrivel.superemployee.profile;

import android.view.LayoutInflater;
import android.view.View;

import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.databinding.FragmentPaySheetBinding;

public class PaySheetFragment extends BaseFragment<PaySheetViewModel> {
    public static PaySheetFragment newInstance() {
        return new PaySheetFragment();
    }

    @Override
    public View createContentView() {
        // initData raises the loading flag, which starts the refresh that requests the months.
        FragmentPaySheetBinding binding = FragmentPaySheetBinding.inflate(LayoutInflater.from(getActivity()));
        binding.setViewModel(viewModel);
        viewModel.initData();
        return binding.getRoot();
    }
}
