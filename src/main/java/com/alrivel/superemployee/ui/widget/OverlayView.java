/*
 * Draws a scan frame overlay. configure stores the frame, guide picture and tip text and requests
 * a redraw. onDraw paints four mask rectangles around the frame, the picture scaled into it and
 * the text centred under it. Nothing is drawn until configure has supplied a frame.
 */
package com.alrivel.superemployee.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/**
 * Card scan overlay: dims everything outside the scan frame, draws the guide picture inside it
 * and the tip text under it.
 */
public class OverlayView extends View {
    private static final int MASK_COLOR = 0x99000000;

    private final Paint maskPaint = new Paint();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect frame;
    private Bitmap guide;
    private String tips;

    public OverlayView(Context context) {
        super(context);
        maskPaint.setColor(MASK_COLOR);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 16sp in pixels: scaledDensity follows the user's font size setting.
        textPaint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void configure(Rect frame, Bitmap guide, String tips) {
        this.frame = frame;
        this.guide = guide;
        this.tips = tips;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (frame == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // Top band, left and right strips beside the frame, then the bottom band; the frame itself
        // stays clear.
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, width, height, maskPaint);
        if (guide != null) {
            // A null source rect scales the whole bitmap to fill the frame, ignoring its aspect
            // ratio.
            canvas.drawBitmap(guide, null, frame, bitmapPaint);
        }
        if (tips != null) {
            // ascent is negative, so subtracting twice it puts the baseline about two text heights
            // below the frame.
            canvas.drawText(tips, frame.centerX(), frame.bottom - textPaint.ascent() * 2, textPaint);
        }
    }
}
