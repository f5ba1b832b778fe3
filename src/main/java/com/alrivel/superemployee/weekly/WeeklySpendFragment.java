/*
 * Weekly spend screen. It inflates a data-bound layout, gives it the view model, starts the view
 * model's data load, and fills the rule text with styled spans. Once the activity exists, it
 * subscribes to the view model's reject-remark event and shows each remark in an alert dialog. It
 * also implements the WeeklySpendView navigation callbacks, each of which starts an activity; the
 * work card and pay sheet pages receive their inputs as intent extras under fully qualified string
 * keys.
 */
package com.alrivel.superemployee.weekly;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.databinding.FragmentWeeklySpendBinding;
import com.alrivel.superemployee.account.WorkCardActivity;
import com.alrivel.superemployee.main.SafeLiveData;
import com.alrivel.superemployee.profile.PaySheetDetailActivity;
import com.alrivel.superemployee.ui.dialog.CommonAlertDialog;
import com.alrivel.superemployee.util.ResourceUtils;

public class WeeklySpendFragment
    extends BaseFragment<WeeklySpendViewModel>
    implements WeeklySpendView {

    public static WeeklySpendFragment newInstance() {
        return new WeeklySpendFragment();
    }

    @Override
    public void onActivityCreated(
        @Nullable
            Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each remark the view model posts opens a dialog with a single confirm button. The
        // getActivity() check skips the dialog when the fragment is no longer attached, because
        // the builder needs an activity.
        viewModel.getRejectRemarkEvent().observe(this, new SafeLiveData.NonNullObserver<String>() {
            @Override
            public void onChanged(
                @NonNull
                    String remark) {
                if (getActivity() != null) {
                    new CommonAlertDialog.Builder(getActivity())
                        .setMessage(remark)
                        .setPositiveButton(R.string.confirm, null)
                        .show();
                }
            }
        });
    }

    @Override
    public View createContentView() {
        final FragmentWeeklySpendBinding binding =
            FragmentWeeklySpendBinding.inflate(LayoutInflater.from(getActivity()));
        binding.setViewModel(viewModel);
        viewModel.initData();
        String remark = ResourceUtils.getString(R.string.matters_need_attention_of_weekly_spend);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(remark);
        // Offsets 0 to 4 colour and resize the first four characters, so the string resource must
        // be at least four characters long. The true flag on the size span means 13 is in dip.
        spannableString.setSpan(
            new ForegroundColorSpan(ResourceUtils.getColor(R.color.C_35_9C_FB)),
            0,
            4,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
            new AbsoluteSizeSpan(13, true), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Each phrase is looked up in the resource text and bolded below with a span whose length
        // equals the phrase's character count (6, 10, 2, 3 and 6). If a phrase is missing, indexOf
        // returns -1 and setSpan throws on the negative start, so the resource and these literals
        // must stay in step.
        int idx1 = remark.indexOf("每周四可申请");
        int idx2 = remark.indexOf("周五18:00前放款");
        int idx3 = remark.indexOf("扣除");
        int idx4 = remark.indexOf("打卡照");
        int idx5 = remark.indexOf("生产线自拍照");
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), idx1, idx1 + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), idx2, idx2 + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), idx3, idx3 + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), idx4, idx4 + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), idx5, idx5 + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The last four characters carry a PhotoDemoSpan built from the host activity.
        spannableString.setSpan(
            new PhotoDemoSpan(getActivity()),
            remark.length() - 4,
            remark.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Hanging indent over the whole text: the first line of each paragraph has no margin, and
        // wrapped lines are indented by the width of "1." as measured with the rule view's own
        // paint, so the indent follows its font size. Nothing is drawn in the margin.
        spannableString.setSpan(new LeadingMarginSpan() {
            @Override
            public int getLeadingMargin(boolean first) {
                TextPaint paint = binding.ruleText.getPaint();
                return first ? 0 : (int) paint.measureText("1.");
            }

            @Override
            public void drawLeadingMargin(Canvas c, Paint p, int x, int dir,
                                          int top, int baseline, int bottom,
                                          CharSequence text, int start, int end,
                                          boolean first, Layout layout) {

            }
        }, 0, remark.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.ruleText.setText(spannableString);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows the base class's bar with the left icon hidden and the weekly spend title.
        setBarVisibility(View.VISIBLE);
        leftIcon.setVisibility(View.GONE);
        titleView.setText(R.string.main_tab_weekly_spend);
    }

    @Override
    public void openPaySheetDetail() {
        Intent intent = new Intent(getContext(), PaySheetDetailActivity.class);
        // The extra keys are literal strings, so whatever reads them must use exactly the same
        // text. Here the page type is set to the weekly constant.
        intent.putExtra("com.alrivel.superemployee.page_type", PaySheetDetailActivity.PAGE_TYPE_WEEKLY);
        startActivity(intent);
    }

    @Override
    public void openWorkCard(String name, String imgUrl, int status, String message) {
        // The four arguments pass through unchanged as extras under the factory name, image URL,
        // badge status and badge remark keys.
        Intent intent = new Intent(getContext(), WorkCardActivity.class);
        intent.putExtra("com.alrivel.superemployee.factory_name", name);
        intent.putExtra("com.alrivel.superemployee.img_url", imgUrl);
        intent.putExtra("com.alrivel.superemployee.badge_status", status);
        intent.putExtra("com.alrivel.superemployee.badge_remark", message);
        startActivity(intent);
    }

    @Override
    public void openClockIn() {
        startActivity(new Intent(getContext(), ClockInActivity.class));
    }
}
