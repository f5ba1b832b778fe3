/*
 * A prompt with a verify button that opens OCRActivity and a cancel view. Either tap dismisses the
 * dialog, which cannot otherwise be closed by back or outside touches.
 */
package com.alrivel.superemployee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.identify.OCRActivity;
import com.alrivel.superemployee.util.ResourceUtils;

public class VerifyDialog extends Dialog implements View.OnClickListener{
    public VerifyDialog(@NonNull Context context) {
        super(context, R.style.Dialog_Theme);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);

        View view = View.inflate(context, R.layout.dialog_alert_verify, null);
        // 设置 Dialog 的宽度
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ResourceUtils.getDimensionPixelSize(R.dimen.dp_275), ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view, lp);

        findViewById(R.id.btn_verify).setOnClickListener(this);
        findViewById(R.id.iv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_verify:
                // Uses the dialog's context, which wraps the context given to the constructor with
                // the dialog theme.
                Intent intent = new Intent(getContext(), OCRActivity.class);
                getContext().startActivity(intent);
                break;
            case R.id.iv_cancel:
                break;
        }
        // Runs after every click, so the dialog closes both when OCRActivity is launched and on
        // cancel.
        dismiss();
    }
}
