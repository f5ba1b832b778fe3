/*
 * All public methods lead to one private showText, which moves to the main thread when needed and
 * replaces the shared Toast.
 */
package com.alrivel.superemployee.util;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.widget.Toast;

/**
 * Toasts on the application context. Callable from any thread: the toast is shown on the main
 * thread, and one Toast is reused so that a new message replaces the one showing.
 */
public class ToastUtils {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Read and written only on the main thread, so it needs no locking.
     */
    private static Toast toast;

    public static void show(@StringRes int resId) {
        // The string resource is resolved on the caller's thread before the switch to the main
        // thread.
        show(ResourceUtils.getString(resId));
    }

    public static void show(CharSequence text) {
        showText(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(@StringRes int resId) {
        show(resId);
    }

    public static void showLong(@StringRes int resId) {
        showText(ResourceUtils.getString(resId), Toast.LENGTH_LONG);
    }

    public static void showText(String text) {
        show(text);
    }

    public static void showSuccess(@StringRes int resId) {
        show(resId);
    }

    private static void showText(final CharSequence text, final int duration) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Reposts the same call to the main looper, where this check then passes.
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    showText(text, duration);
                }
            });
            return;
        }
        if (toast != null) {
            // Cancelling the old toast first lets the new one appear at once instead of waiting
            // behind it.
            toast.cancel();
        }
        toast = Toast.makeText(AppUtils.getContext(), text, duration);
        toast.show();
    }
}
