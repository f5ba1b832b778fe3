/*
 * Wraps Glide.with, so callers get a request manager tied to the given context's lifecycle without
 * calling Glide directly.
 */
package com.alrivel.superemployee.common;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Gives the Glide request manager for a context.
 */
public class GlideUtils {

    public static RequestManager getRequestManager(Context context) {
        return Glide.with(context);
    }
}
