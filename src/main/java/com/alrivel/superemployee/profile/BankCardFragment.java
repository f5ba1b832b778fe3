/*
 * Shows the bank card list and opens a VerifyDialog whenever the view model fires its add-card
 * event. createContentView inflates the binding, spaces the list rows, binds the view model and
 * calls initData. onActivityCreated then subscribes to the event with this fragment as lifecycle
 * owner.
 */
package com.alrivel.superemployee.profile;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.databinding.FragmentBankCardBinding;
import com.alrivel.superemployee.main.SafeLiveData;
import com.alrivel.superemployee.ui.dialog.VerifyDialog;
import com.alrivel.superemployee.util.ResourceUtils;

public class BankCardFragment extends BaseFragment<BankCardViewModel> {
    public static BankCardFragment newInstance() {
        return new BankCardFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The Boolean value is never read, so any emission shows a new dialog. No dialog appears
        // while the fragment has no activity.
        viewModel.getAddCardEvent().observe(this, new SafeLiveData.NonNullObserver<Boolean>() {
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
        FragmentBankCardBinding binding = FragmentBankCardBinding.inflate(LayoutInflater.from(getActivity()));
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only the bottom edge gets the dp_13 offset, so every row, including the last, is
                // followed by that gap.
                outRect.set(0, 0, 0, ResourceUtils.getDimenPixels(R.dimen.dp_13));
            }
        });
        binding.setViewModel(viewModel);
        viewModel.initData();
        return binding.getRoot();
    }
}
