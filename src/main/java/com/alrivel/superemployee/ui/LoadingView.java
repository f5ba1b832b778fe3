/*
 * Contract for a loading indicator that shows text or a string resource, hides itself, and
 * releases itself.
 */
package com.alrivel.superemployee.ui;

import android.content.Context;
import android.support.annotation.StringRes;

public interface LoadingView {
    Context getContext();

    void showMessage(String message);

    void showMessageRes(@StringRes int res);

    void hide();

    void onDestroy();
}
