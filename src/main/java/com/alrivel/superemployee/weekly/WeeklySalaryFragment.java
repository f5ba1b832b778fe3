/*
 * Shows the weekly salary calendar page. It inflates the binding with the WeeklySalaryViewModel,
 * then in onViewCreated shows the base fragment's title bar, hides its left icon and sets the
 * title. Unlike the other weekly fragments it never calls initData, because this view model builds
 * its data in its constructor. It implements ViewModelOwner, the type
 * WeeklySalaryViewModel.attachView accepts.
 */
package com.alrivel.superemployee.weekly;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.databinding.FragmentWeeklySalaryBinding;
import com.alrivel.superemployee.mvvm.ViewModelOwner;

public class WeeklySalaryFragment extends BaseFragment<WeeklySalaryViewModel>
        implements ViewModelOwner {

    public static WeeklySalaryFragment newInstance() {
        return new WeeklySalaryFragment();
    }

    @Override
    public View createContentView() {
        FragmentWeeklySalaryBinding binding = FragmentWeeklySalaryBinding.inflate(LayoutInflater.from(getContext()));
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // leftIcon and titleView belong to the base fragment's bar, so the bar is made visible
        // before they are configured.
        setBarVisibility(View.VISIBLE);
        leftIcon.setVisibility(View.GONE);
        titleView.setText(R.string.main_tab_weekly_spend);
    }

}
