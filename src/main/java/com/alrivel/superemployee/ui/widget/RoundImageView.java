/*
 * Clips the image to a shape that is rebuilt on every draw. The content rectangle inside the
 * padding gets either a circle or a rounded rectangle added to one reused Path, and the parent
 * ImageView then draws through that clip. setType and setBorderRadius only store a value and
 * invalidate, so a change shows on the next onDraw.
 */
package com.alrivel.superemployee.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView clipped to a circle (type 0, the default) or to a rectangle with rounded corners
 * (type 1, corner radius in dp).
 */
public class RoundImageView extends AppCompatImageView {
    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    /**
     * Any value other than TYPE_ROUND draws the circle.
     */
    private int type = TYPE_CIRCLE;
    private int borderRadius = 10;

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    /**
     * @param borderRadius corner radius in dp, used by TYPE_ROUND
     */
    public void setBorderRadius(int borderRadius) {
        this.borderRadius = borderRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        clipPath.reset();
        if (type == TYPE_ROUND) {
            // Converts dp to pixels: 10 dp on a density-3 screen gives a 30 px corner.
            float radius = borderRadius * getResources().getDisplayMetrics().density;
            clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        } else {
            // The radius is half the shorter side, so a 200 by 120 content area gets a circle of
            // radius 60 centred in it.
            clipPath.addCircle(bounds.centerX(), bounds.centerY(),
                    Math.min(bounds.width(), bounds.height()) / 2, Path.Direction.CW);
        }
        // Saving before the clip and restoring after keeps the clip from affecting anything drawn
        // later on this canvas.
        int saved = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }
}
