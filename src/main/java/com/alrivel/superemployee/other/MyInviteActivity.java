/*
 * Hosts the my-invites screen: it supplies a new MyInviteViewModel and MyInviteFragment, and its
 * inherited finish serves as MyInviteNavigator's close action.
 */
package com.alrivel.superemployee.other;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.mvvm.BaseMVVMActivity;
import com.alrivel.superemployee.mvvm.IViewModel;

public class MyInviteActivity extends BaseMVVMActivity implements MyInviteNavigator {
	@Override
	@NonNull
	protected IViewModel createViewModel() {
		return findOrCreateViewModel();
	}

	@Override
	@NonNull
	protected BaseFragment createFragment() {
		return findOrCreateFragment();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		applyStyle(2);
	}

	@NonNull
	protected MyInviteFragment findOrCreateFragment() {
		return MyInviteFragment.newInstance();
	}

	@NonNull
	protected MyInviteViewModel findOrCreateViewModel() {
		return new MyInviteViewModel();
	}
}
