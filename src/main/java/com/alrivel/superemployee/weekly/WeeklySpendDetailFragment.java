/*
 * Inflates the weekly spend detail layout, binds WeeklySpendDetailViewModel and calls initData.
 * That call only raises the loading flag; the detail request itself goes out when onRefresh is
 * called.
 */
package com.alrivel.superemployee.weekly;

import android.view.LayoutInflater;
import android.view.View;

import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.databinding.FragmentWeeklySpendDetailBinding;

public class WeeklySpendDetailFragment extends BaseFragment<WeeklySpendDetailViewModel> {
    public static WeeklySpendDetailFragment newInstance() {
        return new WeeklySpendDetailFragment();
    }

    @Override
    public View createContentView() {
        FragmentWeeklySpendDetailBinding binding = FragmentWeeklySpendDetailBinding.inflate(LayoutInflater.from(getContext()));
        binding.setViewModel(viewModel);
        viewModel.initData();
        return binding.getRoot();
    }
}
