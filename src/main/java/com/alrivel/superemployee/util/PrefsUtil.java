/*
 * Reads and writes strings in one fixed preferences file, looking the SharedPreferences up again
 * on every call.
 */
package com.alrivel.superemployee.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values in the app's private SharedPreferences.
 */
public class PrefsUtil {
    private static final String PREFS_NAME = "super_employee";

    private static SharedPreferences prefs() {
        return AppUtils.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String get(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void put(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a get right after
        // sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
