/*
 * Builds the invite screen by inflating its binding and handing it the view model. It starts the
 * invite-count load through initData each time the content view is created.
 */
package com.alrivel.superemployee.other;

import android.view.LayoutInflater;
import android.view.View;

import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.databinding.FragmentInviteBinding;

public class InviteFragment extends BaseFragment<InviteViewModel> {
	public static InviteFragment newInstance () {
		return new InviteFragment();
	}

	@Override
	public View createContentView() {
		FragmentInviteBinding binding = FragmentInviteBinding.inflate(LayoutInflater.from(getContext()));
		binding.setViewModel(viewModel);
		viewModel.initData();
		return binding.getRoot();
	}
}
