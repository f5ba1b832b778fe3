/*
 * Static helpers over the application object: context access, an activity list held on the
 * application-like object, the install channel, and a check for installed packages. addActivity
 * and removeActivity keep the list that getTopActivity and finishActivities read, so the most
 * recently added activity counts as the top.
 */
package com.alrivel.superemployee.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alrivel.superemployee.SEApplication;
import com.alrivel.superemployee.SEApplicationLike;
import com.alrivel.superemployee.main.MainActivity;

import java.util.List;

public class AppUtils {
    private static final String DEFAULT_CHANNEL = "DEFAULT";

    public static SEApplicationLike getApplicationLike() {
        return SEApplicationLike.getApplicationLike();
    }

    public static SEApplication getApplication() {
        return SEApplicationLike.getRealApplication();
    }

    public static Context getContext() {
        return SEApplicationLike.getRealApplication();
    }

    public static void addActivity(Activity activity) {
        getApplicationLike().activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        getApplicationLike().activities.remove(activity);
    }

    /**
     * Returns the last added activity, or null when the list is null or empty.
     */
    public static Activity getTopActivity() {
        List<Activity> activities = getApplicationLike().activities;
        if (activities != null && !activities.isEmpty()) {
            return activities.get(activities.size() - 1);
        }
        return null;
    }

    /**
     * Calls finish on every tracked activity, skipping MainActivity instances when
     * keepMainActivity is true. Nothing is removed from the list in this loop.
     */
    public static void finishActivities(boolean keepMainActivity) {
        for (Activity activity : getApplicationLike().activities) {
            if(keepMainActivity && activity instanceof MainActivity){
                continue;
            }
            activity.finish();
        }
    }

    /**
     * Reads the market channel packed into the APK. A null or empty result becomes DEFAULT.
     */
    public static String getChannel() {
        String channel = com.mcxiaoke.packer.helper.PackerNg.getMarket(getContext());
        if (TextUtils.isEmpty(channel)) {
            return DEFAULT_CHANNEL;
        }
        return channel;
    }

    /**
     * NameNotFoundException leaves info null, so the method returns false for a package that is
     * not installed.
     */
    public static boolean isPackageInstalled(String packageName) {
        PackageInfo info = null;
        try {
            info = getContext().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return info != null;
    }
}
