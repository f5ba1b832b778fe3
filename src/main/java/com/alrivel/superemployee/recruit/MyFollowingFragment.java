/*
 * Builds the following-list screen: createContentView inflates the data-binding layout, binds the
 * inherited view model, and calls initData before returning the root. viewModel must already be
 * set when createContentView runs.
 */
package com.alrivel.superemployee.recruit;

import android.view.LayoutInflater;
import android.view.View;

import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.databinding.FragmentMyFollowingBinding;

public class MyFollowingFragment extends BaseFragment<MyFollowingViewModel> {
    public static MyFollowingFragment newInstance() {
        return new MyFollowingFragment();
    }

    @Override
    public View createContentView() {
        FragmentMyFollowingBinding binding = FragmentMyFollowingBinding.inflate(LayoutInflater.from(getContext()));
        binding.setViewModel(this.viewModel);
        this.viewModel.initData();
        return binding.getRoot();
    }
}
