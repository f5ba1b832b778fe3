/*
 * Runs the app's start-up as a Tinker application-like delegate. The constructor publishes this
 * instance for the static getters, and onCreate installs three process-wide hooks. Activity create
 * and destroy events go to AppUtils, a local "finish_all" broadcast makes AppUtils finish
 * activities, and SmartRefreshLayout gets a default header factory. Any code in the app can
 * trigger the finish by sending that action through LocalBroadcastManager.
 */
package com.alrivel.superemployee;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.alrivel.superemployee.ui.widget.smartrefresh.header.SEHeader;
import com.alrivel.superemployee.util.AppUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.tinker.loader.app.DefaultApplicationLike;

import java.util.ArrayList;
import java.util.List;

/**
 * The application's own start-up, run by SEApplication. It keeps the list of live activities (the
 * last one is on top), closes all but the home screen on the local "finish_all" broadcast, and
 * gives every pull-to-refresh layout the app's header.
 */
public class SEApplicationLike extends DefaultApplicationLike {
    /**
     * Set once, in the constructor. Before that, getApplicationLike returns null and
     * getRealApplication throws NullPointerException.
     */
    private static SEApplicationLike applicationLike;

    public List<Activity> activities = new ArrayList<>();

    public SEApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                             long applicationStartElapsedTime, long applicationStartMillisTime,
                             Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
                applicationStartMillisTime, tinkerResultIntent);
        applicationLike = this;
    }

    public static SEApplicationLike getApplicationLike() {
        return applicationLike;
    }

    public static SEApplication getRealApplication() {
        // The cast holds only when the host Application is an SEApplication; otherwise it throws
        // ClassCastException.
        return (SEApplication) applicationLike.getApplication();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Activities are added on create and removed on destroy, so AppUtils tracks each
                // one from creation to destruction, including activities in the background.
                AppUtils.addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppUtils.removeActivity(activity);
            }
        });
        // Only intents sent through LocalBroadcastManager in this process arrive here, not
        // system-wide broadcasts.
        LocalBroadcastManager.getInstance(getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                AppUtils.finishActivities(true);
            }
        }, new IntentFilter("com.alrivel.superemployee.finish_all"));
        // Static default: every SmartRefreshLayout created afterwards without a header of its own
        // gets a new SEHeader for its context.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new SEHeader(context);
            }
        });
    }
}
