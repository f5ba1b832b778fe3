/*
 * Hosts the monthly salary list, building a PaySheetViewModel and PaySheetFragment and acting as
 * the view the model calls when a month is tapped.
 */
package com.alrivel.superemployee.profile;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.mvvm.BaseMVVMActivity;
import com.alrivel.superemployee.mvvm.IViewModel;

public class PaySheetActivity extends BaseMVVMActivity implements PaySheetView{
    @NonNull
    @Override
    protected IViewModel createViewModel() {
        return findOrCreateViewModel();
    }

    @NonNull
    @Override
    protected BaseFragment createFragment() {
        return findOrCreateFragment();
    }

    @Override
    public void openMonthDetail(String month) {
        Intent intent = new Intent(this, PaySheetDetailActivity.class);
        // PaySheetDetailActivity reads this key and parses it as a year-month string for its
        // title. No page type is passed, so the detail screen opens on the bill page.
        intent.putExtra("com.alrivel.superemployee.month", month);
        startActivity(intent);
    }

    @NonNull
    protected PaySheetFragment findOrCreateFragment() {
        return PaySheetFragment.newInstance();
    }

    @NonNull
    protected PaySheetViewModel findOrCreateViewModel() {
        return new PaySheetViewModel();
    }
}
