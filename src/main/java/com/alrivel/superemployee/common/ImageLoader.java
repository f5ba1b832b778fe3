/*
 * Forwards with(context) to GlideUtils, so both entry points return the same Glide request manager
 * and how it is obtained is decided in one place.
 */
package com.alrivel.superemployee.common;

import android.content.Context;

import com.bumptech.glide.RequestManager;

/**
 * Image loading entry point in the with(..).load(..).into(..) form; the same as GlideUtils.
 */
public class ImageLoader {

    public static RequestManager with(Context context) {
        return GlideUtils.getRequestManager(context);
    }
}
