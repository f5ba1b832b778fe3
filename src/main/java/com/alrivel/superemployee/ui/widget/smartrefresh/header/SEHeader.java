/*
 * A pull-to-refresh header for the SmartRefresh layout, built as a LinearLayout with default
 * (horizontal) orientation that holds an icon and a status label. The refresh layout drives it
 * through onStateChanged, which swaps the label text and, on Refreshing, loads an animated
 * drawable into the icon. onFinish then hides the icon, shows a success or failure label, restores
 * the static drawable and asks for a pause before the header retracts. The icon's visibility is
 * the state passed between these two callbacks.
 */
package com.alrivel.superemployee.ui.widget.smartrefresh.header;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.common.ImageLoader;
import com.alrivel.superemployee.util.DisplayUtils;

/**
 * Both views are created once in the constructor and afterwards only changed by the refresh
 * callbacks below.
 */
public class SEHeader extends LinearLayout implements RefreshHeader {

    private ImageView refreshIcon;
    private TextView statusText;

    public SEHeader(Context context) {
        this(context, null);
    }

    public SEHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setBackgroundResource(R.color.C_F4_F4_F4);
        //添加ImageView
        refreshIcon = new ImageView(context);
        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).addRule(RelativeLayout.CENTER_HORIZONTAL);
        refreshIcon.setImageResource(R.drawable.ic_refresh_static);
        addView(refreshIcon);
        //添加TextView
        statusText = new TextView(context);
        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The left padding separates the label from the icon placed before it in the row, and the
        // bottom padding lifts the text.
        statusText.setPadding(DisplayUtils.getDimenPx(R.dimen.dp_20), 0, 0, DisplayUtils.getDimenPx(R.dimen.dp_8));
        statusText.setText("下拉刷新");
        statusText.setTextColor(context.getResources().getColor(R.color.C_77_77_77));
        // The size is read as a pixel count, so the dimension value is used without further
        // scaling.
        statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.getDimenPx(R.dimen.sp_12));
        addView(statusText);
        setMinimumHeight(DisplayUtils.getDimenPx(R.dimen.dp_60));
    }

    @Override
    @NonNull
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;//指定为平移，不能null
    }

    /**
     * The header keeps its own fixed colors whatever colors the layout passes in.
     */
    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The icon stays hidden until a None or PullDownToRefresh state shows it again, so the
        // result label stands alone.
        refreshIcon.setVisibility(GONE);
        if (success) {
            statusText.setText("刷新完成");
        } else {
            statusText.setText("刷新失败");
        }
        // Swapping back to the static drawable means the next pull shows the still icon instead of
        // the animated one from Refreshing.
        ImageLoader.with(getContext()).load(R.drawable.ic_refresh_static).into(refreshIcon);
        return 500;//延迟500毫秒之后再弹回
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            // None falls through to the pull case, so returning to idle also resets the label and
            // re-shows the icon.
            case None:
            case PullDownToRefresh:
                statusText.setText("下拉开始刷新");
                // onFinish hid the icon; the next pull shows it again.
                refreshIcon.setVisibility(VISIBLE);
                break;
            case Refreshing:
                statusText.setText("正在刷新");
                ImageLoader.with(getContext()).load(R.drawable.ic_refresh_gif).into(refreshIcon);
                break;
            // Only the label changes here; the icon keeps whatever drawable and visibility it
            // already has.
            case ReleaseToRefresh:
                statusText.setText("松开刷新");
                break;
            default:
                break;
        }
    }


    /**
     * Pull progress is ignored, so the header's look changes only on state transitions, not as the
     * offset grows.
     */
    @Override
    public void onPulling(float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onReleasing(float percent, int offset, int height, int extendHeight) {
    }
}
