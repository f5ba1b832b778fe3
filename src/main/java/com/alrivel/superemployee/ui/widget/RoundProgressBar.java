/*
 * Draws a ring progress indicator in a square centred within the padded area: a faint full circle,
 * an arc in the progress colour over it, and the percentage text at the centre. setProgress clamps
 * and stores the value, and onDraw derives all geometry from the current size, so nothing is
 * cached across layouts.
 */
package com.alrivel.superemployee.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Circular progress: a ring whose arc, drawn clockwise from the top, covers progress percent,
 * with the percentage in the middle.
 */
public class RoundProgressBar extends View {
    private static final int RING_COLOR = 0x66FFFFFF;
    private static final int PROGRESS_COLOR = 0xFF359CFB;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    /**
     * Always 0 to 100, because setProgress clamps it.
     */
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * density);
        textPaint.setColor(PROGRESS_COLOR);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity makes the 12 sp text follow the user's font size setting.
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * @param progress 0 to 100; values outside are clamped
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        // postInvalidate, unlike invalidate, may be called from a background thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the oval's edge, so insetting by half its width keeps it inside
        // the view; 3 dp at density 2 gives a 3 px inset.
        float half = ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        arcBounds.set(left + half, top + half, left + size - half, top + size - half);
        ringPaint.setColor(RING_COLOR);
        canvas.drawOval(arcBounds, ringPaint);
        ringPaint.setColor(PROGRESS_COLOR);
        // -90 degrees is the top; 25 percent sweeps 360 * 25 / 100 = 90 degrees clockwise.
        canvas.drawArc(arcBounds, -90, 360f * progress / 100, false, ringPaint);
        // ascent is negative, so subtracting the average of descent and ascent lowers the baseline
        // until the text's middle sits on the centre line.
        float baseline = arcBounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(progress + "%", arcBounds.centerX(), baseline, textPaint);
    }
}
