/*
 * Passes on changed text, which may be null, to whoever listens.
 */
package com.alrivel.superemployee.mvvm;

import android.support.annotation.Nullable;

public interface TextChangeCallback {
    void onTextChanged(@Nullable String txt);
}
