// Stand-in for the Linkface ID-card OCR SDK's scan screen (com.linkface.idcard.IDCardActivity, not served). There is
// no camera or recognizer here: the card a scan reads is given beforehand with setNextScan (by a test or a run). The
// screen shows the overlay of createOverlayView(), then finishes: with a given card, result 1 and the card (and its
// image, when the "com.linkface.card.image" extra asks for it) stored in LFIntentTransportData; with none, result 0
// (cancelled).
package com.linkface.idcard;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.linkface.ocr.idcard.IDCard;
import com.linkface.utils.LFIntentTransportData;

public class IDCardActivity extends Activity {
    private static IDCard nextCard;
    private static byte[] nextImage;

    /** The card (its fields and its image as JPEG bytes) that the next scan reads; it is used once. */
    public static synchronized void setNextScan(IDCard card, byte[] image) {
        nextCard = card;
        nextImage = image;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        View overlay = createOverlayView();
        if (overlay != null) {
            root.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setContentView(root);
        root.post(new Runnable() {
            @Override
            public void run() {
                finishScan();
            }
        });
    }

    private void finishScan() {
        IDCard card;
        byte[] image;
        synchronized (IDCardActivity.class) {
            card = nextCard;
            image = nextImage;
            nextCard = null;
            nextImage = null;
        }
        if (card == null) {
            setResult(0);
        } else {
            LFIntentTransportData.getInstance().putData("com.linkface.card.scanResult", card);
            if (getIntent().getBooleanExtra("com.linkface.card.image", false)) {
                LFIntentTransportData.getInstance().putData("com.linkface.card.image", image);
            }
            setResult(1);
        }
        finish();
    }

    /** The view drawn over the camera preview; none by default. */
    protected View createOverlayView() {
        return null;
    }

    /** Where the card must lie: 80% of the screen's width, card-shaped (85.6 x 54), in the screen's centre. */
    protected Rect getCardScanFrame() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = metrics.widthPixels * 4 / 5;
        int height = width * 540 / 856;
        int left = (metrics.widthPixels - width) / 2;
        int top = (metrics.heightPixels - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }
}
