/*
 * Shows the ID card verification page. The content view is inflated from a data binding and bound
 * to the OCRViewModel, and the model's initData runs before the root view is returned. Once the
 * activity exists, each message resource id the model posts is shown as an alert dialog with a
 * single acknowledge button.
 */
package com.alrivel.superemployee.identify;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.databinding.FragmentOcrBinding;
import com.alrivel.superemployee.main.SafeLiveData;
import com.alrivel.superemployee.mvvm.ViewModelConsumer;
import com.alrivel.superemployee.ui.dialog.CommonAlertDialog;

public class IdCardFragment extends BaseFragment<OCRViewModel> implements ViewModelConsumer<OCRViewModel> {

    public static IdCardFragment newInstance() {
        return new IdCardFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each id posted to toastMessage, such as the daily scan limit message, opens a new dialog
        // whose button has no click listener.
        viewModel.getToastMessage().observe(this, new SafeLiveData.NonNullObserver<Integer>() {
            @Override
            public void onChanged(@NonNull Integer res) {
                new CommonAlertDialog.Builder(getActivity())
                        .setMessage(res)
                        .setPositiveButton(R.string.i_know, null)
                        .show();
            }
        });
    }

    @Override
    public View createContentView() {
        FragmentOcrBinding binding = FragmentOcrBinding.inflate(LayoutInflater.from(getContext()));
        binding.setViewModel(viewModel);
        viewModel.initData();
        return binding.getRoot();
    }
}
