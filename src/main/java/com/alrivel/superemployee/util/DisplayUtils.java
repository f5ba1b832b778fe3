/*
 * Converts a dimension resource to whole pixels by delegating to ResourceUtils.
 */
package com.alrivel.superemployee.util;

import android.support.annotation.DimenRes;

public class DisplayUtils {

    /**
     * A dimension resource in whole pixels.
     */
    public static int getDimenPx(@DimenRes int resId) {
        return ResourceUtils.getDimensionPixelSize(resId);
    }
}
