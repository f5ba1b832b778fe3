// Stand-in for Tinker's com.tencent.tinker.loader.app.TinkerApplication (tinker-android-loader, not served): no patch
// loading; it creates the named DefaultApplicationLike delegate by reflection and hands it the Application's onCreate.
package com.tencent.tinker.loader.app;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;

public abstract class TinkerApplication extends Application {
    private final int tinkerFlags;
    private final String delegateClassName;
    private final boolean tinkerLoadVerifyFlag;
    private final long applicationStartElapsedTime = SystemClock.elapsedRealtime();
    private final long applicationStartMillisTime = System.currentTimeMillis();

    /**
     * loaderClassName is ignored, while Tinker runs that loader in attachBaseContext to apply
     * patches.
     */
    protected TinkerApplication(int tinkerFlags, String delegateClassName, String loaderClassName,
                                boolean tinkerLoadVerifyFlag) {
        this.tinkerFlags = tinkerFlags;
        this.delegateClassName = delegateClassName;
        this.tinkerLoadVerifyFlag = tinkerLoadVerifyFlag;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DefaultApplicationLike delegate;
        try {
            delegate = (DefaultApplicationLike) Class.forName(delegateClassName, false, getClass().getClassLoader())
                    .getConstructor(Application.class, int.class, boolean.class, long.class, long.class, Intent.class)
                    .newInstance(this, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
                            applicationStartMillisTime, new Intent());
        } catch (Exception e) {
            throw new RuntimeException("createDelegate failed: " + delegateClassName, e);
        }
        // Only onCreate reaches the delegate, while Tinker also forwards attachBaseContext,
        // onTerminate, onLowMemory and onConfigurationChanged.
        delegate.onCreate();
    }
}
