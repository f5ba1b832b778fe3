/*
 * Shows one recruit post. The view model is built from the recruit_id extra, and the title is
 * replaced by factory_name when that is non-empty. The view model's requests to preview pictures
 * or to log in are forwarded to UIHelper.
 */
package com.alrivel.superemployee.recruit;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.View;

import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.mvvm.BaseMVVMActivity;
import com.alrivel.superemployee.mvvm.IViewModel;
import com.alrivel.superemployee.ui.UIHelper;

import java.util.ArrayList;

/**
 * One recruit post: extra recruit_id names it, factory_name (optional) is the title.
 */
public class RecruitDetailActivity extends BaseMVVMActivity implements RecruitDetailView {
    @NonNull
    @Override
    protected IViewModel createViewModel() {
        // Null when the extra is missing; the view model receives it as is.
        return new RecruitDetailViewModel(getIntent().getStringExtra("com.alrivel.superemployee.recruit_id"));
    }

    @NonNull
    @Override
    protected BaseFragment createFragment() {
        return RecruitDetailFragment.newInstance();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String factoryName = getIntent().getStringExtra("com.alrivel.superemployee.factory_name");
        if (!TextUtils.isEmpty(factoryName)) {
            titleView.setText(factoryName);
        }
    }

    @SafeVarargs
    @Override
    public final void showImagePreview(ArrayList<String> picUrls, int position, Pair<View, String>... pairs) {
        UIHelper.openPicPreview(picUrls, position, pairs);
    }

    @Override
    public void showLoginPrompt() {
        UIHelper.openLogin();
    }
}
