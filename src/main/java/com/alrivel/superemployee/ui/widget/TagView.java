/*
 * Lays out one text chip per tag in rows. setTags replaces all children; onMeasure walks them to
 * find where rows break and how big the group must be; onLayout repeats the same walk to place
 * each chip. Both passes share the 5 dp gap between chips and between rows, and the same wrap
 * rule, so a change to one must be mirrored in the other. Children set to GONE take no space in
 * either pass.
 */
package com.alrivel.superemployee.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Shows tags as small outlined chips, left to right, wrapping onto new lines.
 */
public class TagView extends ViewGroup {
    private static final int TAG_COLOR = 0xFF359CFB;

    private final float density;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setTags(List<String> tags) {
        // Old chips are removed first, so a null or empty list leaves the group empty.
        removeAllViews();
        if (tags == null) {
            return;
        }
        int padH = dp(5);
        int padV = dp(1);
        for (String tag : tags) {
            TextView chip = new TextView(getContext());
            chip.setText(tag);
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            chip.setTextColor(TAG_COLOR);
            chip.setSingleLine();
            chip.setPadding(padH, padV, padH, padV);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dp(2));
            // Rounding can make half a dp zero pixels, as at density 0.75 where 0.375 + 0.5
            // truncates to 0, so the outline is kept at least 1 px wide.
            background.setStroke(Math.max(1, dp(0.5f)), TAG_COLOR);
            chip.setBackground(background);
            addView(chip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private int dp(float value) {
        // Adds 0.5 before truncating to round to the nearest pixel: 5 dp at density 1.5 is 7.5,
        // which becomes 8.
        return (int) (value * density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit every chip fits on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int gap = dp(5);
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // A chip wraps only when the row already holds one, so a chip wider than the line gets
            // a row to itself with no empty row before it. With a 100 px line, 40 px chips and a 5
            // px gap, the first two end at 85; the third would reach 130, so it wraps.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            x += w + gap;
            // x already includes a trailing gap, so the gap is subtracted to get the row's real
            // width.
            usedWidth = Math.max(usedWidth, x - gap);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        int width = usedWidth + getPaddingLeft() + getPaddingRight();
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the result within the parent's limit, so onLayout may get less room
        // than was measured.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right edge of the usable area in this view's own coordinates; once padding is counted,
        // the wrap test matches onMeasure's.
        int maxRight = r - l - getPaddingRight();
        int gap = dp(5);
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + gap;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
