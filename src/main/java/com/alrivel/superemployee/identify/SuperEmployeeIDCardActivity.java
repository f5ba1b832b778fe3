/*
 * Card scanning activity with its own overlay. It picks the front guide image when the intent's
 * recognize-mode extra equals the front mode, and the back image for any other value, including a
 * missing extra. The overlay then gets the scan frame, that bitmap and the scan-tips extra.
 */
package com.alrivel.superemployee.identify;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.linkface.idcard.IDCardActivity;
import com.linkface.idcard.IDCardRecognizer;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.ui.widget.OverlayView;

public class SuperEmployeeIDCardActivity extends IDCardActivity {
    @Override
    protected View createOverlayView() {
        OverlayView overlayView = new OverlayView(this);
        // 按扫描类型选择正面或反面的引导图
        int drawableRes = getIntent().getSerializableExtra("com.linkface.idcard.recognizeMode") == IDCardRecognizer.Mode.FRONT
                ? R.drawable.id_card_front_scan : R.drawable.id_card_back_scan;
        // The cast requires both guide drawables to be bitmap resources.
        overlayView.configure(getCardScanFrame(), ((BitmapDrawable) getResources().getDrawable(drawableRes)).getBitmap(),
                getIntent().getStringExtra("com.linkface.card.scanTips"));
        return overlayView;
    }
}
