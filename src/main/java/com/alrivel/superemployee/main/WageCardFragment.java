/*
 * The wage-card tab shows prompts from WageCardViewModel (entry, withdrawable balance and identity
 * verification) and implements WageCardView navigation. Requests for the pay sheet and for weekly
 * spend go to the parent MainFragment through MainNavigator, and the other requests start
 * activities directly.
 */
package com.alrivel.superemployee.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.alrivel.superemployee.BaseDialog;
import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.databinding.FragmentWageCardBinding;
import com.alrivel.superemployee.db.bean.FollowWorkHome;
import com.alrivel.superemployee.profile.PaySheetDetailActivity;
import com.alrivel.superemployee.profile.TakeOutMoneyActivity;
import com.alrivel.superemployee.profile.UserContactActivity;
import com.alrivel.superemployee.ui.UIHelper;
import com.alrivel.superemployee.ui.dialog.VerifyDialog;

import java.util.ArrayList;

public class WageCardFragment extends BaseFragment<WageCardViewModel> implements WageCardView {
    /**
     * Created on the first entry prompt and reused for later ones.
     */
    private EntryDialog entryDialog;
    /**
     * Holds the most recently built balance dialog, so that a zero balance can dismiss it.
     */
    private ConfirmReceiveDialog withdrawDialog;

    public static WageCardFragment newInstance() {
        return new WageCardFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel.getEntryPrompt().observe(this, new SafeLiveData.NonNullObserver<Boolean>() {
            @Override
            public void onChanged(@NonNull Boolean open) {
                if (entryDialog == null) {
                    if (getActivity() == null) return;
                    entryDialog = new EntryDialog(getActivity());
                }
                entryDialog.show();
            }
        });
        viewModel.getAvailableSalary().observe(this, new SafeLiveData.NonNullObserver<Double>() {
            @Override
            public void onChanged(@NonNull Double balance) {
                if (getActivity() != null) {
                    // Each non-zero balance builds and shows a new dialog and stores it in
                    // withdrawDialog; zero only dismisses the stored one. For example, 8.0 shows
                    // "8.0", and a later 0 closes it.
                    if (balance != 0) {
                        withdrawDialog = new ConfirmReceiveDialog(getActivity(), String.valueOf(balance), new BaseDialog.DialogListener() {
                            @Override
                            public void onConfirm() {
                                // 领取浮层点击领取，关闭后实际不做什么
                            }

                            @Override
                            public void onCancel() {
                                // Closing the dialog through cancel requests the withdrawal.
                                viewModel.withdrawSalary();
                            }

                            @Override
                            public boolean interceptDismiss() {
                                return false;
                            }
                        });
                        withdrawDialog.show();
                    } else if (withdrawDialog != null) {
                        withdrawDialog.dismiss();
                    }
                }
            }
        });
        viewModel.getIdentityPrompt().observe(this, new SafeLiveData.NonNullObserver<Boolean>() {
            @Override
            public void onChanged(@NonNull Boolean open) {
                if (getActivity() != null) {
                    new VerifyDialog(getActivity()).show();
                }
            }
        });
    }

    @Override
    public View createContentView() {
        FragmentWageCardBinding binding = FragmentWageCardBinding.inflate(LayoutInflater.from(getActivity()));
        binding.setViewModel(viewModel);
        viewModel.initData();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        setBarVisibility(View.VISIBLE);
        // The bar is visible with no left icon, and the title is the app name.
        leftIcon.setVisibility(View.GONE);
        titleView.setText(R.string.app_name);
    }

    @Override
    public void openTakeOutMoney(double balance) {
        Intent intent = new Intent(getActivity(), TakeOutMoneyActivity.class);
        // The balance is passed as a double extra.
        intent.putExtra("com.alrivel.superemployee.balance", balance);
        startActivity(intent);
    }

    @Override
    public void openPaySheet() {
        // The request is forwarded only when the parent fragment implements MainNavigator;
        // otherwise the call does nothing.
        if (getParentFragment() instanceof MainNavigator) {
            ((MainNavigator) getParentFragment()).openPaySheet();
        }
    }

    @Override
    public void openUserContact() {
        startActivityForResult(new Intent(getActivity(), UserContactActivity.class), 0);
    }

    @Override
    public void openLocation(ArrayList<FollowWorkHome> workHomes) {
        Intent intent = new Intent(getActivity(), LocationActivity.class);
        Bundle bundle = new Bundle();
        // The list goes in as a Serializable under the key "list"; ArrayList is Serializable.
        bundle.putSerializable("list", workHomes);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void openWeeklySpend() {
        // Moves the parent MainFragment to its weekly-spend tab.
        if (getParentFragment() instanceof MainNavigator) {
            ((MainNavigator) getParentFragment()).openWeeklySpend();
        }
    }

    @Override
    public void openPaySheetDetail() {
        Intent intent = new Intent(getContext(), PaySheetDetailActivity.class);
        // Opens the detail screen with page type 2.
        intent.putExtra("com.alrivel.superemployee.page_type", 2);
        startActivity(intent);
    }

    @Override
    public void finishHost() {
        // The fragment may already be detached, in which case there is no activity to finish.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void openLogin() {
        UIHelper.openLogin();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is forwarded, and the request code is not checked.
        if (resultCode == Activity.RESULT_OK) {
            viewModel.onSignResult(resultCode);
        }
    }
}
