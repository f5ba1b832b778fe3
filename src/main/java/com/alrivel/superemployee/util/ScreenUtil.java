/*
 * Returns the display width from a context's display metrics.
 */
package com.alrivel.superemployee.util;

import android.content.Context;

public class ScreenUtil {

    /**
     * Width of the display in pixels, in the current orientation.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
