/*
 * Adds a timed page turner and a dot indicator to ViewPager. A single Runnable advances one page
 * and schedules itself again. Every path that starts it first removes any pending copy, so at most
 * one is queued, and it is posted only while the view is attached and has at least two pictures.
 * The dot row is painted after the pages, using the picture count from a BannerAdapter and the
 * current position modulo that count.
 */
package com.alrivel.superemployee.ui.widget.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Banner pager that turns to the next page every few seconds and draws one dot per picture at the
 * bottom, the current one opaque. Touching it pauses the turning.
 */
public class AddPointCarouseViewPager extends ViewPager {
    private static final long INTERVAL_MS = 3000;
    private static final int DOT_COLOR = 0xFFFFFFFF;
    private static final int DOT_DIM_COLOR = 0x80FFFFFF;

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /**
     * True only between onAttachedToWindow and onDetachedFromWindow; while false nothing is
     * posted, so a detached view keeps no callback queued.
     */
    private boolean attached;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // On the last page it stays put but keeps rescheduling, so turning resumes if the
            // adapter later grows.
            if (adapter != null && getCurrentItem() + 1 < adapter.getCount()) {
                setCurrentItem(getCurrentItem() + 1, true);
            }
            startTurning();
        }
    };

    public AddPointCarouseViewPager(Context context) {
        this(context, null);
    }

    public AddPointCarouseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        int real = getRealCount();
        // With 3 pictures looped to 600 pages, 600 / 2 / 3 * 3 = 300, a multiple of 3, so position
        // 300 shows the first picture.
        if (adapter != null && real > 0 && adapter.getCount() > real) {
            // Start in the middle, on the first picture.
            setCurrentItem(adapter.getCount() / 2 / real * real, false);
        }
        // Called after every adapter change so the timer restarts with the new count.
        startTurning();
    }

    private int getRealCount() {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof BannerAdapter) {
            return ((BannerAdapter) adapter).getRealCount();
        }
        // Any other adapter is not looped, so its page count is the picture count; having no
        // adapter counts as zero.
        return adapter != null ? adapter.getCount() : 0;
    }

    private void startTurning() {
        removeCallbacks(turnPage);
        if (attached && getRealCount() > 1) {
            postDelayed(turnPage, INTERVAL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(turnPage);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Lifting or cancelling schedules a fresh full interval instead of resuming the old
            // one.
            startTurning();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int real = getRealCount();
        if (real < 2) {
            return;
        }
        float radius = 3 * density;
        // The row is centred: with three dots 10 px apart on a 300 px wide pager, the first sits
        // (300 - 20) / 2 = 140 px past scrollX and the others at 150 and 160.
        float spacing = 10 * density;
        // The pager scrolls its content, so the dots follow the scroll to stay in view.
        float x = getScrollX() + (getWidth() - (real - 1) * spacing) / 2;
        float y = getHeight() - 10 * density;
        // Maps the looped position back to a picture, e.g. page 301 of 3 pictures lights dot 1.
        int current = getCurrentItem() % real;
        for (int i = 0; i < real; i++) {
            dotPaint.setColor(i == current ? DOT_COLOR : DOT_DIM_COLOR);
            canvas.drawCircle(x + i * spacing, y, radius, dotPaint);
        }
    }
}
