// Stand-in for Tinker's com.tencent.tinker.loader.app.DefaultApplicationLike (tinker-android-loader, not served):
// the application delegate that TinkerApplication creates and hands its onCreate to. Its onCreate does nothing here.
package com.tencent.tinker.loader.app;

import android.app.Application;
import android.content.Intent;

public class DefaultApplicationLike {
    private final Application application;

    /**
     * Only the Application is kept, while Tinker's class keeps the rest too, behind getters.
     */
    public DefaultApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                  long applicationStartElapsedTime, long applicationStartMillisTime,
                                  Intent tinkerResultIntent) {
        // the flags, times and result intent only matter to patch loading, which this stand-in does not do
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public void onCreate() {
    }
}
