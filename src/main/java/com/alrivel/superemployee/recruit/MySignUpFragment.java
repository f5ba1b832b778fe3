/*
 * Builds the sign-up list screen: it inflates the binding, attaches the inherited view model, and
 * calls initData before handing back the root view. The view model must already be set before this
 * runs.
 */
package com.alrivel.superemployee.recruit;

import android.view.LayoutInflater;
import android.view.View;

import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.databinding.MySignUpFragmentBinding;

public class MySignUpFragment extends BaseFragment<MySignUpViewModel> {
    public static MySignUpFragment newInstance() {
        return new MySignUpFragment();
    }

    @Override
    public View createContentView() {
        MySignUpFragmentBinding binding = MySignUpFragmentBinding.inflate(LayoutInflater.from(getContext()));
        binding.setViewModel(this.viewModel);
        this.viewModel.initData();
        return binding.getRoot();
    }
}
