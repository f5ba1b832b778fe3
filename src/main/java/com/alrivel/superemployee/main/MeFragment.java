/*
 * The Me tab turns one-shot events from MeViewModel into dialogs: entry, identity verification, a
 * work-card notice, logout confirmation, and agent information. It implements MeView navigation by
 * starting the matching activities. createContentView binds the view model into the layout and
 * runs initData, and onActivityCreated registers the observers. MainFragment gives this fragment
 * its view model through consume and attaches it as the view model's view.
 */
package com.alrivel.superemployee.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.databinding.FragmentMeBinding;
import com.alrivel.superemployee.db.bean.User;
import com.alrivel.superemployee.http.ErrorCode;
import com.alrivel.superemployee.account.ModifyPhoneNumberByOldNumberActivity;
import com.alrivel.superemployee.account.WorkCardActivity;
import com.alrivel.superemployee.identify.OCRActivity;
import com.alrivel.superemployee.model.bean.BaseModel;
import com.alrivel.superemployee.other.InviteActivity;
import com.alrivel.superemployee.profile.BankCardActivity;
import com.alrivel.superemployee.profile.UserContactActivity;
import com.alrivel.superemployee.profile.model.AgentModel;
import com.alrivel.superemployee.recruit.MyFollowingActivity;
import com.alrivel.superemployee.recruit.MySignUpActivity;
import com.alrivel.superemployee.ui.dialog.AgentDialog;
import com.alrivel.superemployee.ui.dialog.CommonAlertDialog;
import com.alrivel.superemployee.ui.dialog.IdCardInfoDialog;
import com.alrivel.superemployee.ui.dialog.VerifyDialog;

public class MeFragment extends BaseFragment<MeViewModel> implements MeView {
    /**
     * Created on the first entry event and reused for later ones.
     */
    private EntryDialog entryDialog;

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel.getEntryRequiredEvent().observe(this, new SafeLiveData.NonNullObserver<Boolean>() {
            @Override
            public void onChanged(@NonNull Boolean open) {
                if (entryDialog == null) {
                    // If the fragment is detached when the first event arrives, nothing is shown
                    // and no dialog is created.
                    if (getActivity() == null) return;
                    entryDialog = new EntryDialog(getActivity());
                }
                entryDialog.show();
            }
        });
        viewModel.getIdentityRequiredEvent().observe(this, new SafeLiveData.NonNullObserver<Boolean>() {
            @Override
            public void onChanged(@NonNull Boolean open) {
                if (getActivity() != null) {
                    new VerifyDialog(getActivity()).show();
                }
            }
        });
        viewModel.getWorkRequiredEvent().observe(this, new SafeLiveData.NonNullObserver<Boolean>() {
            @Override
            public void onChanged(@NonNull Boolean event) {
                if (getActivity() != null) {
                    new CommonAlertDialog.Builder(getActivity())
                            .setMessage(R.string.please_contact_broker_to_entry_factory_then_upload_work_card_photo)
                            .setPositiveButton(R.string.i_know, null)
                            .setCancelable(false)
                            .show();
                }
            }
        });
        viewModel.getLogoutConfirmEvent().observe(this, new SafeLiveData.NonNullObserver<Boolean>() {
            @Override
            public void onChanged(@NonNull Boolean jump) {
                if (getActivity() != null) {
                    new AlertDialog.Builder(getActivity()).setTitle(R.string.tip)
                            .setMessage(R.string.confirm_logout).setCancelable(false)
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Logout runs only after the user confirms.
                                    viewModel.logout();
                                }
                            }).show();
                }
            }
        });
        viewModel.getAgentLiveData().observe(this, new SafeLiveData.NonNullObserver<AgentModel>() {
            @Override
            public void onChanged(@NonNull AgentModel agentModel) {
                if (getActivity() != null) {
                    AgentDialog dialog = new AgentDialog(getActivity());
                    // A successful result shows the agent information. A failure shows the dialog
                    // only when the reply code equals ErrorCode.CODE_400046, with the reply text
                    // rendered as HTML; any other failure is ignored.
                    if (agentModel.success()) {
                        dialog.updateInfo(agentModel, null);
                        dialog.show();
                    } else {
                        BaseModel.TransactionStatus status = agentModel.getTransactionStatus();
                        if (!TextUtils.equals(status.getReplyCode(), ErrorCode.CODE_400046)) return;

                        String replyText = status.getReplyText();
                        // A null reply text is passed on as null instead of being rendered.
                        dialog.updateInfo(null, replyText == null ? null : Html.fromHtml(replyText));
                        dialog.show();
                    }
                }
            }
        });
    }


    @Override
    public View createContentView() {
        FragmentMeBinding binding = FragmentMeBinding.inflate(LayoutInflater.from(getActivity()));
        binding.setViewModel(viewModel);
        viewModel.initData();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bar is visible with no left icon, and the title is the Me tab name.
        setBarVisibility(View.VISIBLE);
        leftIcon.setVisibility(View.GONE);
        titleView.setText(R.string.main_tab_me);
    }

    @Override
    public void openOcr() {
        startActivity(new Intent(getActivity(), OCRActivity.class));
    }

    @Override
    public void showIdentity() {
        // The identity dialog opens only once the view model holds a user and the fragment is
        // attached.
        User user = viewModel.user.get();
        if (getActivity() != null && user != null) {
            new IdCardInfoDialog(getActivity(), user.getUserName(), user.getIdCard()).show();
        }
    }

    @Override
    public void openUserContact() {
        // Request code 0; the result comes back in onActivityResult.
        startActivityForResult(new Intent(getActivity(), UserContactActivity.class), 0);
    }

    @Override
    public void openBankCard() {
        startActivity(new Intent(getActivity(), BankCardActivity.class));
    }

    @Override
    public void openWorkCard(String factoryName, String imgUrl, int status, String remark) {
        // Passes the factory name, image URL, badge status and remark as extras under these keys.
        Intent intent = new Intent(getContext(), WorkCardActivity.class);
        intent.putExtra("com.alrivel.superemployee.factory_name", factoryName);
        intent.putExtra("com.alrivel.superemployee.img_url", imgUrl);
        intent.putExtra("com.alrivel.superemployee.badge_status", status);
        intent.putExtra("com.alrivel.superemployee.badge_remark", remark);
        startActivity(intent);
    }

    @Override
    public void openMyFollowing() {
        startActivity(new Intent(getActivity(), MyFollowingActivity.class));
    }

    @Override
    public void openMySignUp() {
        startActivity(new Intent(getActivity(), MySignUpActivity.class));
    }

    @Override
    public void openInvite() {
        startActivity(new Intent(getActivity(), InviteActivity.class));
    }

    @Override
    public void openModifyPhone() {
        startActivity(new Intent(getActivity(), ModifyPhoneNumberByOldNumberActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reaches the view model, so handleSignResult always receives RESULT_OK,
        // and the request code is not checked.
        if (resultCode == Activity.RESULT_OK) {
            viewModel.handleSignResult(resultCode);
        }
    }
}
