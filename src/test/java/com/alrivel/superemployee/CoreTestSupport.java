package com.alrivel.superemployee;

import com.alrivel.superemployee.db.EmployeeDbHelper;
import com.alrivel.superemployee.http.ApiRequest;
import com.alrivel.superemployee.util.UserManager;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * The core keeps the database helper, the cached user, the HTTP service and the event bus (with the
 * screens registered on it) in static fields, which outlive one Robolectric test: each test starts
 * from none of them.
 */
public final class CoreTestSupport {

    private CoreTestSupport() {
    }

    public static void resetCoreState() throws Exception {
        Field helper = EmployeeDbHelper.class.getDeclaredField("instance");
        helper.setAccessible(true);
        EmployeeDbHelper instance = (EmployeeDbHelper) helper.get(null);
        if (instance != null) {
            instance.close();
            helper.set(null, null);
        }
        Field user = UserManager.class.getDeclaredField("currentUser");
        user.setAccessible(true);
        user.set(null, null);
        ApiRequest.resetService();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }
}
