/*
 * Shows the entry dialog from the dialog_entry layout with no listener; its single button reports
 * through confirm().
 */
package com.alrivel.superemployee.main;

import android.app.Activity;
import android.view.View;

import com.alrivel.superemployee.BaseDialog;
import com.alrivel.superemployee.R;

public class EntryDialog extends BaseDialog {
    public EntryDialog(Activity context) {
        // No listener is passed, so the only reaction to the button is whatever BaseDialog's
        // confirm() does.
        super(context, null, true, R.style.Dialog_Theme);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_entry;
    }

    @Override
    protected void onViewInflated(View view) {
        view.findViewById(R.id.btn_i_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }
}
