/*
 * Shows a name and an ID number for the user to confirm. The single confirm button only dismisses
 * the dialog, and back or outside touches cannot close it.
 */
package com.alrivel.superemployee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.alrivel.superemployee.R;

public class IdCardInfoDialog extends Dialog implements View.OnClickListener {
    public IdCardInfoDialog(@NonNull Context context, String realName, String idNumber) {
        super(context, R.style.Dialog_Theme);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);

        View view = View.inflate(context, R.layout.dialog_confirm_id_card_info, null);
        setContentView(view);

        TextView realNameTxt = (TextView) findViewById(R.id.tv_real_name);
        TextView idNumberTxt = (TextView) findViewById(R.id.tv_id_number);

        realNameTxt.setText(realName);
        // Groups the number as 6-4-4-4 characters; for example, 123456789012345678 becomes 123456
        // 7890 1234 5678. idNumber needs at least 18 characters, and anything past the 18th is
        // dropped.
        idNumberTxt.setText(idNumber.substring(0, 6) + " " + idNumber.substring(6, 10)
                + " " + idNumber.substring(10, 14) + " " + idNumber.substring(14, 18));

        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
