/*
 * Inflates the clock-in photo layout, binds it to the shared ClockInViewModel and runs the model's
 * initData before building the notice text from the matters_need_attention string resource. Spans
 * then style that text. The first four characters get an accent colour and a 13dp size, and the
 * last four become a PhotoDemoSpan that opens the demo screen. A leading-margin span over the
 * whole text indents each wrapped line.
 */
package com.alrivel.superemployee.weekly;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.alrivel.superemployee.BaseFragment;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.databinding.FragmentClockInPhotoBinding;
import com.alrivel.superemployee.util.ResourceUtils;

public class ClockInAttentionFragment extends BaseFragment<ClockInViewModel> {

    public static ClockInAttentionFragment newInstance() {
        return new ClockInAttentionFragment();
    }

    @Override
    public View createContentView() {
        FragmentClockInPhotoBinding binding = FragmentClockInPhotoBinding.inflate(LayoutInflater.from(getContext()));
        binding.setViewModel(viewModel);
        viewModel.initData();

        String contentText = ResourceUtils.getString(R.string.matters_need_attention);
        SpannableStringBuilder builder = new SpannableStringBuilder(contentText);
        // The 0..4 range and the length-4 range below both assume the resource string has at least
        // four characters; otherwise setSpan throws IndexOutOfBoundsException.
        builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.C_35_9C_FB)),
                0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The true flag makes 13 a dip value, so the size scales with screen density rather than
        // being raw pixels.
        builder.setSpan(new AbsoluteSizeSpan(13, true), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new PhotoDemoSpan(getActivity()), contentText.length() - 4, contentText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Indents continuation lines so wrapped text lines up after a numbering prefix. For
        // example, if "1." measures 18px, the first line starts at x=0 and every following line of
        // that paragraph starts at x=18.
        builder.setSpan(new LeadingMarginSpan() {
            @Override
            public int getLeadingMargin(boolean first) {
                // Measuring with the TextView's own paint makes the indent follow the view's
                // actual font and text size.
                TextPaint paint = binding.contentText.getPaint();
                return first ? 0 : (int) paint.measureText("1.");
                //measureText("A") 字符"A"的长度与字符"B"的长度不一定相等
            }

            // Draws nothing, so the margin is only blank space.
            @Override
            public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline,
                                          int bottom, CharSequence text, int start, int end, boolean first,
                                          Layout layout) {
            }
        }, 0, contentText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.contentText.setText(builder);
        return binding.getRoot();
    }
}
