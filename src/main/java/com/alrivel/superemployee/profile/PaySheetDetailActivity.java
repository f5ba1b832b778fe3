/*
 * Shows one month's pay detail as two pages, a bill page and a weekly spending page, swapped by
 * tapping the right-hand title bar button. The month and the starting page come from the launching
 * Intent. The month is reformatted into the title and handed to each page's view model, together
 * with a title listener through which those models can replace the title. Each page's fragment is
 * created on its first show and afterwards only hidden or shown, found by tag, so switching back
 * keeps its state.
 */
package com.alrivel.superemployee.profile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.alrivel.superemployee.BaseActivity;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.mvvm.TextChangeCallback;
import com.alrivel.superemployee.weekly.WeeklySpendDetailFragment;
import com.alrivel.superemployee.weekly.WeeklySpendDetailViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class PaySheetDetailActivity extends BaseActivity implements View.OnClickListener{
    public static final int PAGE_TYPE_BILL = 1;
    public static final int PAGE_TYPE_WEEKLY = 2;
    private static final String TAG_BILL = "bill";
    private static final String TAG_WEEKLY = "weekly";
    private int pageType;
    private String month;
    /**
     * Shared by both page view models; any text either one publishes replaces the title.
     */
    private TextChangeCallback titleListener = new TextChangeCallback() {
        @Override
        public void onTextChanged(@Nullable String txt) {
            titleView.setText(txt);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStyle(2);
        findViewById(R.id.fl_content).setBackgroundResource(R.color.C_FF_FF_FF);
        // Falls back to the bill page when no page type extra is present.
        pageType = getIntent().getIntExtra("com.alrivel.superemployee.page_type", PAGE_TYPE_BILL);
        // The label always names the other page; showFragment and onClick set the same pairing
        // again and must stay in agreement.
        rightView.setText(pageType == PAGE_TYPE_BILL ?
                R.string.look_weekly_spend_detail : R.string.look_pay_bill_detail);
        rightView.setTextColor(getResources().getColor(R.color.C_35_9C_FB));
        rightView.setOnClickListener(this);
        month = getIntent().getStringExtra("com.alrivel.superemployee.month");
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
        try {
            // A null month leaves the title empty. A month that cannot be parsed is logged and the
            // title is left as it was.
            titleView.setText(month == null ? null : outputFormat.format(inputFormat.parse(month)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        showFragment(pageType);
    }

    private void showFragment(int targetPageType) {
        FragmentManager manager = getSupportFragmentManager();
        // Lookup by tag also finds fragments the fragment manager restored after recreation, so
        // they are reused rather than added a second time.
        PaySheetDetailFragment billDetail =
                (PaySheetDetailFragment) manager.findFragmentByTag(TAG_BILL);
        WeeklySpendDetailFragment weeklyDetail =
                (WeeklySpendDetailFragment) manager.findFragmentByTag(TAG_WEEKLY);
        FragmentTransaction transaction = manager.beginTransaction();
        // Set before the add, hide and show calls so those operations are animated.
        transaction.setCustomAnimations(R.anim.activity_open_in_anim,
                R.anim.activity_open_out_anim);
        switch (targetPageType) {
            case PAGE_TYPE_BILL:
                if (weeklyDetail != null) {
                    transaction.hide(weeklyDetail);
                }
                if (billDetail == null) {
                    PaySheetDetailFragment fragment = PaySheetDetailFragment.newInstance();
                    fragment.consume(new PaySheetDetailViewModel(titleListener, month));
                    // commitAllowingStateLoss lets the switch go through even after state has been
                    // saved, at the cost of this change being lost if the activity is restored.
                    transaction
                            .add(R.id.fl_content, fragment, TAG_BILL)
                            .commitAllowingStateLoss();
                } else {
                    transaction
                            .show(billDetail)
                            .commitAllowingStateLoss();
                }
                rightView.setText(R.string.look_weekly_spend_detail);
                break;
            case PAGE_TYPE_WEEKLY:
                if (billDetail != null) {
                    transaction.hide(billDetail);
                }
                if (weeklyDetail == null) {
                    WeeklySpendDetailFragment fragment = WeeklySpendDetailFragment.newInstance();
                    fragment.consume(new WeeklySpendDetailViewModel(titleListener, month));
                    transaction
                            .add(R.id.fl_content, fragment, TAG_WEEKLY)
                            .commitAllowingStateLoss();
                } else {
                    transaction
                            .show(weeklyDetail)
                            .commitAllowingStateLoss();
                }
                rightView.setText(R.string.look_pay_bill_detail);
                break;
            // Any other page type commits nothing and leaves the screen as it was.
            default:
                break;
        }
    }

    @Nullable
    @Override
    protected View createContentView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Toggles between the two pages; any value other than the bill page, including an unknown
        // extra, switches to the bill page.
        if (pageType == PAGE_TYPE_BILL) {
            pageType = PAGE_TYPE_WEEKLY;
            rightView.setText(R.string.look_pay_bill_detail);
        } else {
            pageType = PAGE_TYPE_BILL;
            rightView.setText(R.string.look_weekly_spend_detail);
        }
        showFragment(pageType);
    }
}
