/*
 * Shows a single recruitment's details, backed by RecruitDetailViewModel. onCreate subscribes to
 * the EventBus and observes the view model's agent and sign-up results, turning them into dialogs.
 * createContentView configures the picture carousel, forwards container touches to it, wires the
 * click that opens a shared-element picture preview, and calls initData. The EventBus registration
 * in onCreate is paired with unregistering in onDestroy, so onEvent can trigger reloads only
 * during that span.
 */
package com.alrivel.superemployee.recruit;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.common.ViewTag;
import com.alrivel.superemployee.databinding.RecruitDetailBinding;
import com.alrivel.superemployee.main.SafeLiveData;
import com.alrivel.superemployee.profile.model.AgentModel;
import com.alrivel.superemployee.ui.UIHelper;
import com.alrivel.superemployee.ui.dialog.AgentDialog;
import com.alrivel.superemployee.ui.dialog.CommonAlertDialog;
import com.alrivel.superemployee.util.ResourceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RecruitDetailFragment extends BaseFragment<RecruitDetailViewModel> {
    public static RecruitDetailFragment newInstance() {
        return new RecruitDetailFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The observer is bound to the fragment's lifecycle. On success the dialog gets the model
        // and no error text. Otherwise it gets a null model and the server's reply text parsed as
        // HTML, or null text when the reply is absent.
        this.viewModel.getAgentResult().observe(this, new SafeLiveData.NonNullObserver<AgentModel>() {
            @Override
            public void onChanged(@NonNull AgentModel agentModel) {
                // Results can arrive after the fragment has detached, and no dialog can be shown
                // without an activity.
                if (RecruitDetailFragment.this.getActivity() != null) {
                    Spanned errorText = null;
                    if (agentModel.success()) {
                        new AgentDialog(RecruitDetailFragment.this.getActivity(), agentModel, null).show();
                        return;
                    }
                    String html = agentModel.getTransactionStatus().getReplyText();
                    if (html != null) {
                        errorText = Html.fromHtml(html);
                    }
                    new AgentDialog(RecruitDetailFragment.this.getActivity(), null, errorText).show();
                }
            }
        });
        this.viewModel.getSignUpResult().observe(this, new SafeLiveData.NonNullObserver<Boolean>() {
            @Override
            public void onChanged(@NonNull Boolean aBoolean) {
                if (RecruitDetailFragment.this.getActivity() != null) {
                    // The positive button opens MySignUpActivity. Because the dialog is
                    // cancelable, the user can also dismiss it without navigating.
                    new CommonAlertDialog.Builder(RecruitDetailFragment.this.getActivity()).setTitle(R.string.sign_up_success).setMessage(R.string.sign_up_success_msg).setPositiveButton(R.string.look_sign_up_factory, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(RecruitDetailFragment.this.getActivity(), MySignUpActivity.class);
                            RecruitDetailFragment.this.startActivity(intent);
                        }
                    }).setGravity(Gravity.LEFT).setCancelable(true).show();
                }
            }
        });
    }

    @Override
    public View createContentView() {
        final RecruitDetailBinding binding = RecruitDetailBinding.inflate(LayoutInflater.from(getContext()));
        // Keeps up to three pages on each side of the current one alive, so the neighbours shown
        // through the page margin stay rendered while swiping.
        binding.carousel.setOffscreenPageLimit(3);
        binding.carousel.setPageMargin(ResourceUtils.getDimensionPixelSize(R.dimen.dp_7));
        // Forward touches on the surrounding area to the carousel
        binding.rlContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint({"ClickableViewAccessibility"})
            public boolean onTouch(View v, MotionEvent event) {
                // Returning the carousel's result tells the container whether the gesture was
                // consumed, which decides whether it keeps receiving the following events.
                return binding.carousel.dispatchTouchEvent(event);
            }
        });
        binding.setViewModel(this.viewModel);
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Makes one shared-element pair per carousel child, named with the transition name
                // plus the child's index. startIndex becomes the index of the tapped child, and
                // stays 0 if the tapped view is not a direct child; tapping the third child gives
                // 2.
                Pair[] imagePairs = new Pair[binding.carousel.getChildCount()];
                String transitionName = ResourceUtils.getString(R.string.transition_name);
                int startIndex = 0;
                for (int i = 0; i < binding.carousel.getChildCount(); i++) {
                    View image = binding.carousel.getChildAt(i);
                    if (v == image) {
                        startIndex = i;
                    }
                    imagePairs[i] = new Pair(image, transitionName + i);
                }
                UIHelper.openPicPreview(RecruitDetailFragment.this.viewModel.picUrls, startIndex, imagePairs);
            }
        });
        this.viewModel.initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate; without it the bus would keep delivering events
        // to a destroyed fragment and keep it in memory.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(ViewTag message) {
        // Only key 1 causes a reload through initData; every other key is ignored.
        switch (message.getKey()) {
            case 1:
                this.viewModel.initData();
                return;
            default:
                return;
        }
    }
}
