/*
 * Shows a static clock-in photo example, started from PhotoDemoSpan. It inflates
 * activity_clock_in_photo_demo as its whole content and applies the same style number as the
 * clock-in screen.
 */
package com.alrivel.superemployee.weekly;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.alrivel.superemployee.BaseActivity;
import com.alrivel.superemployee.R;

public class ClockInPhotoDemoActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStyle(2);
    }

    @Nullable
    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_clock_in_photo_demo, null);
    }
}
