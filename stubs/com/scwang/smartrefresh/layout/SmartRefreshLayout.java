// Stand-in for SmartRefreshLayout 1.0.5 (com.scwang.smartrefresh.layout.SmartRefreshLayout, not served): a small
// pull-to-refresh container. Its first RefreshHeader child (or the default header) sits above its content child.
// Pulling the content down past the header's height and letting go refreshes; pulling up at the end of the content,
// or scrolling it to its end, loads more. autoRefresh()/autoLoadMore() do the same from code.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final RefreshKernel kernel = new RefreshKernel() {
    };
    private final int touchSlop;
    private RefreshHeader refreshHeader;
    private View contentView;
    private int initializedHeight = -1;
    private RefreshState state = RefreshState.None;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore;
    private boolean manualLoadMore;
    private boolean noMoreData;
    private int dragOffset;
    private float touchStartY;
    private boolean dragging;
    private boolean contentAtEnd;

    private final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            // a content scrolled down to its end loads more, once each time it gets there
            boolean atEnd = contentView != null && contentView.canScrollVertically(-1) && !contentView.canScrollVertically(1);
            if (atEnd && !contentAtEnd) {
                autoLoadMore();
            }
            contentAtEnd = atEnd;
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        findChildren();
        if (refreshHeader == null && sHeaderCreator != null) {
            refreshHeader = sHeaderCreator.createRefreshHeader(getContext(), this);
            addView(refreshHeader.getView(), 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }

    private void findChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (refreshHeader == null && child instanceof RefreshHeader) {
                refreshHeader = (RefreshHeader) child;
            } else if (contentView == null && child != (refreshHeader == null ? null : refreshHeader.getView())) {
                contentView = child;
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int height = headerHeight();
        if (refreshHeader != null && height != initializedHeight) {
            initializedHeight = height;
            refreshHeader.onInitialized(kernel, height, height);
        }
        applyOffset();
    }

    private int headerHeight() {
        return refreshHeader == null ? 0 : refreshHeader.getView().getHeight();
    }

    /** Moves the header and the content down by the pull or, while refreshing, by the header's height. */
    private void applyOffset() {
        int height = headerHeight();
        int offset = state == RefreshState.Refreshing || state == RefreshState.RefreshFinish ? height : dragOffset;
        if (refreshHeader != null) {
            // getSpinnerStyle is never asked, so the header always moves with the content, while
            // SmartRefreshLayout can also leave a FixedBehind header still or stretch a Scale one.
            refreshHeader.getView().setTranslationY(offset - height);
        }
        if (contentView != null) {
            contentView.setTranslationY(offset);
        }
    }

    private void setState(RefreshState newState) {
        RefreshState oldState = state;
        if (oldState == newState) {
            return;
        }
        state = newState;
        applyOffset();
        if (refreshHeader != null) {
            refreshHeader.onStateChanged(this, oldState, newState);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return handleTouch(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // claims the whole gesture so a pull over a content that takes no touches still arrives here
        return handleTouch(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    private boolean handleTouch(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = ev.getY();
                dragging = false;
                return false;
            // Only vertical travel is read, and onHorizontalDrag is never called, whereas
            // SmartRefreshLayout calls it for a header whose isSupportHorizontalDrag is true.
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - touchStartY;
                if (!dragging) {
                    if (dy > touchSlop && state == RefreshState.None && refreshListener != null
                            && (contentView == null || !contentView.canScrollVertically(-1))) {
                        dragging = true;
                        touchStartY = ev.getY();
                        setState(RefreshState.PullDownToRefresh);
                    } else if (dy < -touchSlop && (contentView == null || !contentView.canScrollVertically(1))) {
                        autoLoadMore();
                    }
                    return dragging;
                }
                int height = headerHeight();
                // The offset is half the finger's travel with no upper limit, while
                // SmartRefreshLayout damps the pull and stops it at its maximum drag rate times
                // the header's height.
                dragOffset = Math.max(0, (int) (dy / 2));
                if (refreshHeader != null) {
                    refreshHeader.onPulling(height == 0 ? 1f : dragOffset / (float) height, dragOffset, height, height);
                }
                setState(dragOffset >= height ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                applyOffset();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                // The offset snaps back at once and onReleasing is never called, whereas
                // SmartRefreshLayout animates the content back and reports each step through
                // onReleasing.
                dragging = false;
                dragOffset = 0;
                if (state == RefreshState.ReleaseToRefresh && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (refreshHeader != null) {
                        refreshHeader.onReleased(this, headerHeight(), headerHeight());
                    }
                    startRefresh();
                } else {
                    setState(RefreshState.None);
                }
                return true;
            default:
                return dragging;
        }
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        if (refreshHeader != null) {
            refreshHeader.onStartAnimator(this, headerHeight(), headerHeight());
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    /** Shows the header in the refreshing state and calls the refresh listener; false when busy. */
    public boolean autoRefresh() {
        // SmartRefreshLayout animates the header open before it calls the listener, but here the
        // state jumps straight to Refreshing and onRefresh runs at once.
        if (state != RefreshState.None) {
            return false;
        }
        startRefresh();
        return true;
    }

    /** Calls the load-more listener, unless load more is off, there is no more data, or the layout is busy. */
    public boolean autoLoadMore() {
        if (state != RefreshState.None || !enableLoadMore || noMoreData || loadMoreListener == null) {
            return false;
        }
        setState(RefreshState.Loading);
        loadMoreListener.onLoadMore(this);
        return true;
    }

    public RefreshLayout finishRefresh(int delayed) {
        runDelayed(new Runnable() {
            @Override
            public void run() {
                if (state != RefreshState.Refreshing) {
                    return;
                }
                int shown = refreshHeader == null ? 0 : refreshHeader.onFinish(SmartRefreshLayout.this, true);
                setState(RefreshState.RefreshFinish);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (state == RefreshState.RefreshFinish) {
                            setState(RefreshState.None);
                        }
                    }
                }, shown);
            }
        }, delayed);
        return this;
    }

    /**
     * success is ignored because this layout has no footer, while SmartRefreshLayout passes it on
     * to its footer's onFinish.
     */
    public RefreshLayout finishLoadMore(int delayed, boolean success, final boolean noMoreData) {
        runDelayed(new Runnable() {
            @Override
            public void run() {
                if (noMoreData) {
                    SmartRefreshLayout.this.noMoreData = true;
                }
                if (state == RefreshState.Loading) {
                    setState(RefreshState.LoadFinish);
                    setState(RefreshState.None);
                }
            }
        }, delayed);
        return this;
    }

    private void runDelayed(Runnable runnable, int delayed) {
        if (delayed <= 0) {
            runnable.run();
        } else {
            handler.postDelayed(runnable, delayed);
        }
    }

    public RefreshLayout resetNoMoreData() {
        noMoreData = false;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Also turns load more on, unless setEnableLoadMore has decided it. */
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        if (!manualLoadMore) {
            enableLoadMore = listener != null;
        }
        return this;
    }
}
