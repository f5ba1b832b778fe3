/*
 * Acts as a lightweight ViewPager driven by a standard PagerAdapter. populate is the one place
 * pages are created and destroyed, always inside startUpdate/finishUpdate, and
 * shownItem/shownObject record the single live page. setAdapter, setCurrentItem and the first
 * onMeasure all lead to populate; before the first measure only the index is stored. Flings caught
 * by a GestureDetector become setCurrentItem calls.
 */
package com.alrivel.superemployee.ui.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Pager that holds only the current page: a page is made when it is first shown and the page it
 * replaces is destroyed, so neighbours are never preloaded. Pages change through setCurrentItem,
 * and by a horizontal fling while scrolling is enabled.
 */
public class NoPreloadViewPager extends FrameLayout {

    /**
     * Mirrors ViewPager's listener, but this class only calls onPageSelected and onPageScrolled,
     * never onPageScrollStateChanged.
     */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private PagerAdapter adapter;
    private OnPageChangeListener listener;
    private int currentItem;
    private int shownItem = -1;
    private Object shownObject;
    /**
     * True until the first onMeasure; while it is set, populate is deferred.
     */
    private boolean firstLayout = true;
    private boolean canScroll = true;
    private final GestureDetector flingDetector;

    public NoPreloadViewPager(Context context) {
        this(context, null);
    }

    public NoPreloadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        flingDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                // A left fling (negative velocityX) moves to the next page, a right fling to the
                // previous one.
                int next = currentItem + (velocityX < 0 ? 1 : -1);
                // At either end nothing changes, but the fling is still consumed by returning
                // true.
                if (adapter != null && next >= 0 && next < adapter.getCount()) {
                    setCurrentItem(next, false);
                }
                return true;
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null && shownObject != null) {
            this.adapter.startUpdate(this);
            this.adapter.destroyItem(this, shownItem, shownObject);
            this.adapter.finishUpdate(this);
        }
        shownObject = null;
        shownItem = -1;
        this.adapter = adapter;
        if (!firstLayout) {
            populate();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Page changes are instant; smoothScroll is accepted for the ViewPager signature.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Listeners hear only real changes: setCurrentItem(2) while already on 2 may repopulate
        // but fires nothing.
        boolean changed = item != currentItem;
        currentItem = item;
        if (!firstLayout) {
            populate();
        }
        if (changed && listener != null) {
            listener.onPageSelected(item);
            listener.onPageScrolled(item, 0, 0);
        }
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Like ViewPager, the first page is made on the first measure, once the current item is set.
        if (firstLayout) {
            firstLayout = false;
            populate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returns true only on the event that completes a horizontal fling, so children keep taps
        // and vertical gestures. Each event reaches the detector once: through here while a child
        // holds the gesture, through onTouchEvent otherwise.
        return canScroll && flingDetector.onTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Claiming ACTION_DOWN keeps the rest of the gesture coming here, so the detector can see
        // the fling; with scrolling off, nothing is claimed.
        return canScroll && (flingDetector.onTouchEvent(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN);
    }

    private void populate() {
        // Already showing the current page, so there is nothing to redo.
        if (adapter == null || (shownObject != null && shownItem == currentItem)) {
            return;
        }
        adapter.startUpdate(this);
        if (shownObject != null) {
            adapter.destroyItem(this, shownItem, shownObject);
            shownObject = null;
            shownItem = -1;
        }
        // An out-of-range index, such as currentItem 5 with 3 pages, leaves the pager empty rather
        // than throwing.
        if (currentItem >= 0 && currentItem < adapter.getCount()) {
            shownObject = adapter.instantiateItem(this, currentItem);
            shownItem = currentItem;
            adapter.setPrimaryItem(this, currentItem, shownObject);
        }
        adapter.finishUpdate(this);
    }
}
