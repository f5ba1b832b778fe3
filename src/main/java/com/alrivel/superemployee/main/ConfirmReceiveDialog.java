/*
 * Shows a dialog that tells the user an amount is ready to receive, with the amount highlighted in
 * colour inside the message. The amount comes from the constructor or from setAmount and is read
 * only in onShow, so a change appears at the next show. onViewInflated looks up the views and
 * wires the two click handlers. onShow then fills the message text, so moneyText must already have
 * been looked up by onViewInflated when onShow runs.
 */
package com.alrivel.superemployee.main;

import android.app.Activity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrivel.superemployee.BaseDialog;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.util.AmountFormatter;
import com.alrivel.superemployee.util.ResourceUtils;
import com.alrivel.superemployee.util.SpanUtils;

public class ConfirmReceiveDialog extends BaseDialog {
    private static final String TAG = "ConfirmReceiveDialog";

    /**
     * May be null or empty, and in that case onShow leaves the message text as it was, which can
     * still hold an earlier amount.
     */
    private String amount;

    private TextView confirmButton, moneyText;
    private ImageView closeButton;

    public ConfirmReceiveDialog(Activity context, String salary, DialogListener listener) {
        super(context, listener, true, R.style.Dialog_Theme);
        this.amount = salary;
        setListener(listener);
    }

    /**
     * The amount the next show displays.
     */
    public void setAmount(String salary) {
        this.amount = salary;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_confirm_receive;
    }

    @Override
    protected void onViewInflated(View view) {
        confirmButton = (TextView) view.findViewById(R.id.btn_confirm_receive);
        moneyText = (TextView) view.findViewById(R.id.tv_recevie_money);
        closeButton = (ImageView) view.findViewById(R.id.iv_cancel);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel(false);
            }
        });
    }

    @Override
    protected void onShow() {
        String yuan = ResourceUtils.getString(R.string.yuan);
        String message = ResourceUtils.getString(R.string.receive_money_tips);
        // With no amount, the tips text is left unchanged, and the string and colour work below is
        // skipped.
        if (!TextUtils.isEmpty(amount)) {
            // Formats the amount with two decimals and appends the currency word, so this exact
            // text is both inserted into the message and searched for to place the colour span.
            String withdraw = AmountFormatter.formatDecimal(amount, 2) + yuan;
            String tips = String.format(message, withdraw);
            // Uses the first place the amount text occurs in the formatted message; for example,
            // start 5 and an amount text 7 characters long give end 12.
            int start = tips.indexOf(withdraw);
            int end = start + withdraw.length();
            SpannableString spannableString = SpanUtils.colorSpan(tips, R.color.C_D9_5A_62, start, end);
            moneyText.setText(spannableString);
        }
    }
}
