/*
 * Builds a string with one foreground color span, resolving the color resource through
 * ResourceUtils.
 */
package com.alrivel.superemployee.util;

import android.support.annotation.ColorRes;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class SpanUtils {

    /**
     * text with the characters from start (inclusive) to end (exclusive) in the given color.
     */
    public static SpannableString colorSpan(String text, @ColorRes int color, int start, int end) {
        SpannableString spannable = new SpannableString(text);
        // setSpan throws if start or end lies outside the text or if end comes before start.
        spannable.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(color)), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
