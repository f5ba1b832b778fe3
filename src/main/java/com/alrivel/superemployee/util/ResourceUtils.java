/*
 * Static lookups of strings, colors, drawables and dimensions through the application context from
 * AppUtils, so callers need no activity.
 */
package com.alrivel.superemployee.util;

import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

/**
 * Resources of the application context.
 */
public class ResourceUtils {

    public static String getString(@StringRes int resId) {
        return AppUtils.getContext().getString(resId);
    }

    public static int getColor(@ColorRes int resId) {
        // ContextCompat chooses the right lookup for the running platform version.
        return ContextCompat.getColor(AppUtils.getContext(), resId);
    }

    public static Drawable getDrawable(@DrawableRes int resId) {
        return ContextCompat.getDrawable(AppUtils.getContext(), resId);
    }

    public static int getDimensionPixelSize(@DimenRes int resId) {
        // Rounds to whole pixels, giving at least 1 pixel for any non-zero size.
        return AppUtils.getContext().getResources().getDimensionPixelSize(resId);
    }

    public static int getDimenPixels(@DimenRes int resId) {
        // Both aliases return the same value as getDimensionPixelSize.
        return getDimensionPixelSize(resId);
    }

    public static int getDimen(@DimenRes int resId) {
        return getDimensionPixelSize(resId);
    }
}
