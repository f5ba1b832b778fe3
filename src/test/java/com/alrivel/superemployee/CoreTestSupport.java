/*
 * Helpers for Robolectric screen tests. resetCoreState clears the process-wide singletons by
 * reflection and is meant to run before each test, so no database connection, logged-in user, HTTP
 * service or event subscriber carries over. The finders walk the view tree depth-first, some after
 * idling the main looper, so they see the screen once pending work has run. started, and next
 * through it, take launched activities off Robolectric's queue in order.
 */
package com.alrivel.superemployee;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrivel.superemployee.db.EmployeeDbHelper;
import com.alrivel.superemployee.http.ApiRequest;
import com.alrivel.superemployee.main.MainActivity;
import com.alrivel.superemployee.util.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The core keeps the database helper, the cached user, the HTTP service and the event bus (with the
 * screens registered on it) in static fields, which outlive one Robolectric test: each test starts
 * from none of them. The rest finds what the screens show, as a user would look for it.
 */
public final class CoreTestSupport {

    private CoreTestSupport() {
    }

    public static void resetCoreState() throws Exception {
        Field helper = EmployeeDbHelper.class.getDeclaredField("instance");
        helper.setAccessible(true);
        EmployeeDbHelper instance = (EmployeeDbHelper) helper.get(null);
        if (instance != null) {
            // The helper is closed before its field is cleared, so the old database connection is
            // released.
            instance.close();
            helper.set(null, null);
        }
        Field user = UserManager.class.getDeclaredField("currentUser");
        user.setAccessible(true);
        user.set(null, null);
        ApiRequest.resetService();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Clearing the default bus drops every subscriber that earlier tests registered;
        // EventBus.getDefault builds a fresh bus on its next call.
        bus.set(null, null);
    }

    public static String string(int res, Object... args) {
        // args fill the resource's format placeholders.
        return RuntimeEnvironment.getApplication().getString(res, args);
    }

    /** The views of this type under root (root included), in layout order. */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        List<View> queue = new ArrayList<>();
        queue.add(root);
        while (!queue.isEmpty()) {
            // Taking from the front and inserting the children there, in order, gives a
            // depth-first pre-order walk: a parent, then its whole first subtree, then the next.
            View view = queue.remove(0);
            if (type.isInstance(view)) {
                found.add(type.cast(view));
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                queue.add(i, ((ViewGroup) view).getChildAt(i));
            }
        }
        return found;
    }

    /** The first view or data binding of this type under root, or null. */
    public static <T> T find(View root, Class<T> type) {
        for (View view : views(root, View.class)) {
            // A view that is not of the type is checked for a data binding rooted at it, so a
            // binding class can be looked up like a view.
            Object found = type.isInstance(view) ? view : DataBindingUtil.getBinding(view);
            if (type.isInstance(found)) {
                return type.cast(found);
            }
        }
        return null;
    }

    /** As find, in the activity's window once the main looper has run what is due. */
    public static <T> T find(Activity activity, Class<T> type) {
        // Idling first runs every task already due on the main looper, such as posted UI updates.
        shadowOf(Looper.getMainLooper()).idle();
        return find(activity.getWindow().getDecorView(), type);
    }

    /** Types text into view, as the keyboard would, and lets the screen react. */
    public static void type(TextView view, String text) {
        view.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible text views under root, each followed by '|'. */
    public static String texts(View root) {
        StringBuilder text = new StringBuilder();
        for (TextView view : views(root, TextView.class)) {
            // Only the view's own visibility is checked, not its ancestors'.
            if (view.getVisibility() == View.VISIBLE) {
                text.append(view.getText()).append('|');
            }
        }
        return text.toString();
    }

    /** The first text view under root that shows exactly text, or null. */
    public static TextView withText(View root, String text) {
        for (TextView view : views(root, TextView.class)) {
            // The match is exact, including case and spaces.
            if (text.equals(view.getText().toString())) {
                return view;
            }
        }
        return null;
    }

    /** The last dialog of this type shown and still showing, or null. */
    public static <T extends Dialog> T showing(Class<T> type) {
        T found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                // Later matches overwrite earlier ones, so the most recently shown dialog wins;
                // dismissed dialogs are skipped.
                found = type.cast(dialog);
            }
        }
        return found;
    }

    /** The intent of the activity started last, which must be of this type. */
    public static Intent started(Class<? extends Activity> type) {
        // getNextStartedActivity removes the intent it returns, so each call moves on to the next
        // started activity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // When nothing was started, the assertion compares the class name with null and fails.
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** The activity started last, of this type, created and shown from its intent. */
    public static <T extends Activity> T next(Class<T> type) {
        // setup drives the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    /** The home screen as the launcher starts it, with the tab of this radio button tapped. */
    public static MainActivity home(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tab).performClick();
        // Idling lets the tab switch finish before the activity is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }
}
