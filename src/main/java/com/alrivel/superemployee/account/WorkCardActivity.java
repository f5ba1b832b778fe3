/*
 * Hosts the work card screen. It builds a WorkCardViewModel from the launch intent's extras, ties
 * the view model's dialog state to a progress view, and binds the layout. As the ClockInView, it
 * receives the file the photo should go to and launches the camera to write into it. When the
 * camera returns with success, it tells the view model to compress and upload the photo. The
 * progress view is released together with the activity.
 */
package com.alrivel.superemployee.account;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.alrivel.superemployee.BaseActivity;
import com.alrivel.superemployee.databinding.FragmentWorkCardBinding;
import com.alrivel.superemployee.ui.LoadingStateCallback;
import com.alrivel.superemployee.ui.ProgressLoadingView;
import com.alrivel.superemployee.ui.UIHelper;
import com.alrivel.superemployee.weekly.ClockInView;

import java.io.File;

/**
 * The work card screen, opened from the weekly tab and from Me with the factory name, the badge
 * image key, the badge status and its remark. The camera file works as in ClockInActivity.
 */
public class WorkCardActivity extends BaseActivity implements ClockInView {
    private WorkCardViewModel viewModel;
    private ProgressLoadingView loadingView;

    @Nullable
    @Override
    protected View createContentView() {
        Intent intent = getIntent();
        // A missing badge status extra defaults to 1, which the view model shows as not uploaded.
        // Missing string extras arrive as null.
        viewModel = new WorkCardViewModel(
                intent.getStringExtra("com.alrivel.superemployee.factory_name"),
                intent.getStringExtra("com.alrivel.superemployee.img_url"),
                intent.getIntExtra("com.alrivel.superemployee.badge_status", 1),
                intent.getStringExtra("com.alrivel.superemployee.badge_remark"));
        // The view is attached before initData runs, so any call the view model makes back into
        // this activity finds it in place.
        viewModel.attachView(this);
        loadingView = new ProgressLoadingView(this);
        loadingView.bindLoadingState(viewModel.showDialog);
        viewModel.showDialog.setCallback(new LoadingStateCallback(loadingView, viewModel));
        FragmentWorkCardBinding binding = FragmentWorkCardBinding.inflate(LayoutInflater.from(this));
        binding.setViewModel(viewModel);
        viewModel.initData();
        return binding.getRoot();
    }

    @Override
    public void onFileSelected(@NonNull File file) {
        // Request code 5 must match the check in onActivityResult, or the captured photo is never
        // uploaded.
        UIHelper.openCamera(this, file, 5);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture, meaning any result other than RESULT_OK, leaves the view
        // model untouched.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            viewModel.compressAndUpload();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, so the progress view is released on every destroy,
        // including rotation.
        loadingView.onDestroy();
    }
}
