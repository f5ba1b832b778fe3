/*
 * Hosts the withdraw form. createContentView binds TakeOutMoneyViewModel to the inflated layout
 * and starts the bank card load through initData. onActivityCreated subscribes to the model's
 * dialog event, so a VerifyDialog opens when the model asks for one.
 */
package com.alrivel.superemployee.profile;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.databinding.FragmentTakeOutMoneyBinding;
import com.alrivel.superemployee.main.SafeLiveData;
import com.alrivel.superemployee.ui.dialog.VerifyDialog;

public class TakeOutMoneyFragment extends BaseFragment<TakeOutMoneyViewModel> {
    public static TakeOutMoneyFragment newInstance() {
        return new TakeOutMoneyFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onBankCardClick fires this event when no card is selected and the user's identity tag is
        // not 1. The Boolean is not read, and no dialog is shown without an activity.
        viewModel.getDialogEvent().observe(this, new SafeLiveData.NonNullObserver<Boolean>() {
            @Override
            public void onChanged(@NonNull Boolean result) {
                if (getActivity() != null) {
                    VerifyDialog dialog = new VerifyDialog(getActivity());
                    dialog.show();
                }
            }
        });
    }

    @Override
    public View createContentView() {
        FragmentTakeOutMoneyBinding binding = FragmentTakeOutMoneyBinding.inflate(LayoutInflater.from(getActivity()));
        binding.setViewModel(viewModel);
        viewModel.initData();
        return binding.getRoot();
    }
}
