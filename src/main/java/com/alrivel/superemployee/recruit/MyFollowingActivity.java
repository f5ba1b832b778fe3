/*
 * Hosts the followed-posts list. It supplies its view model and fragment to BaseMVVMActivity. When
 * the view model reports a tapped post, it opens RecruitDetailActivity with the post's id and
 * short factory name as extras, under the keys RecruitDetailActivity reads.
 */
package com.alrivel.superemployee.recruit;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.mvvm.BaseMVVMActivity;
import com.alrivel.superemployee.mvvm.IViewModel;
import com.alrivel.superemployee.recruit.model.RecruitInfoModel;

public class MyFollowingActivity extends BaseMVVMActivity implements MyRecruitListView {
    @NonNull
    @Override
    protected IViewModel createViewModel() {
        return new MyFollowingViewModel();
    }

    @NonNull
    @Override
    protected BaseFragment createFragment() {
        return MyFollowingFragment.newInstance();
    }

    @Override
    public void onRecruitClick(RecruitInfoModel.RecruitInfo recruitInfo) {
        Intent intent = new Intent(this, RecruitDetailActivity.class);
        intent.putExtra("com.alrivel.superemployee.recruit_id", recruitInfo.getRecruitId());
        // The detail screen uses this as its title; an empty value leaves its default title.
        intent.putExtra("com.alrivel.superemployee.factory_name", recruitInfo.getFactoryAbbreviate());
        startActivity(intent);
    }

    @Override
    public void onQualityClick() {
    }
}
