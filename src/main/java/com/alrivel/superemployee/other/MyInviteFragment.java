package com.alrivel.superemployee.other;

import android.view.LayoutInflater;
import android.view.View;

import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.databinding.FragmentMyInviteBinding;

public class MyInviteFragment extends BaseFragment<MyInviteViewModel> {
	public static MyInviteFragment newInstance () {
		return new MyInviteFragment();
	}

	@Override
	public View createContentView() {
		FragmentMyInviteBinding binding = FragmentMyInviteBinding.inflate(LayoutInflater.from(getContext()));
		binding.setViewModel(viewModel);
		// initData runs on every content view creation. For this view model it only raises
		// loading and sends no request.
		viewModel.initData();
		return binding.getRoot();
	}
}
