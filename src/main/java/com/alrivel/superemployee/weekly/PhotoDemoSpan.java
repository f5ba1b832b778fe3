/*
 * Clickable text span that opens ClockInPhotoDemoActivity. It holds its context weakly so text
 * that keeps the span does not retain the activity, and a click after the context is gone does
 * nothing.
 */
package com.alrivel.superemployee.weekly;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.util.ResourceUtils;

import java.lang.ref.WeakReference;

public class PhotoDemoSpan extends ClickableSpan {

    private WeakReference<Context> contextRef;

    PhotoDemoSpan(Context context) {
        contextRef = new WeakReference<>(context);
    }

    @Override
    public void onClick(View widget) {
        if (contextRef.get() != null) {
            Intent intent = new Intent(contextRef.get(), ClockInPhotoDemoActivity.class);
            contextRef.get().startActivity(intent);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Not calling super replaces ClickableSpan's default link styling, so only this colour is
        // applied and no underline is set.
        ds.setColor(ResourceUtils.getColor(R.color.C_35_9C_FB));
    }
}
