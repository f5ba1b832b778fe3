/*
 * Builds the login screen's view. It inflates the login layout, binds the fragment's shared view
 * model to it, and makes the agreement text open the agreement screen. It then asks the view model
 * to load its starting data and returns the root view, which BaseFragment then uses as the
 * fragment's content.
 */
package com.alrivel.superemployee.account;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.databinding.LoginFragmentBinding;

/**
 * The login form: phone number, SMS code, the picture captcha when the server asks for it, and
 * the user agreement link.
 */
public class UserProtocolFragment extends BaseFragment<LoginViewModel> {
    public static UserProtocolFragment newInstance() {
        return new UserProtocolFragment();
    }

    @Override
    public View createContentView() {
        LoginFragmentBinding binding = LoginFragmentBinding.inflate(LayoutInflater.from(getActivity()));
        binding.setViewModel(viewModel);
        binding.tvUserProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), LoginAgreementActivity.class));
            }
        });
        viewModel.initData();
        return binding.getRoot();
    }
}
