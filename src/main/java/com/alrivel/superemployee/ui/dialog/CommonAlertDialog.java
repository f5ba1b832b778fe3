/*
 * Alert dialog with an optional title, a message, an optional confirm button and a cancel view,
 * built only through Builder. A click becomes a Message on a ButtonHandler whose obj is the
 * button's DialogInterface.OnClickListener. A dismiss Message is queued after it, so the listener
 * runs before the dialog closes. create applies the buttons, message, title, cancelability and
 * gravity, in that order, to a new dialog.
 */
package com.alrivel.superemployee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alrivel.superemployee.R;
import com.alrivel.superemployee.util.ResourceUtils;

import java.lang.ref.WeakReference;

public class CommonAlertDialog extends Dialog {

    /**
     * Created on the constructing thread, so listeners and dismissal run on that thread's looper.
     */
    private Handler handler;

    private Button confirmButton;
    private View cancelView;
    private TextView titleView;
    private View divider;
    private TextView messageView;

    private CharSequence title;

    /**
     * Templates for click Messages: what is the button constant and obj is the listener, which may
     * be null. Each click sends a copy made by Message.obtain, so the template can be reused.
     */
    private Message positiveMessage;
    private Message negativeMessage;

    /**
     * Private, so instances come only from Builder.create, which fills in buttons and text after
     * this constructor has inflated the views.
     */
    private CommonAlertDialog(@NonNull Context context) {
        super(context, R.style.Dialog_Theme);
        this.handler = new ButtonHandler(this);

        // Only outside touches are blocked here. Cancelling with the back key follows
        // setCancelable, which create always calls.
        this.setCanceledOnTouchOutside(false);

        View view = View.inflate(context, R.layout.dialog_alert, null);
        // 设置 Dialog 的宽度
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ResourceUtils.getDimensionPixelSize(R.dimen.dp_275), ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view, lp);

        titleView = (TextView) findViewById(R.id.tv_title);
        divider = findViewById(R.id.divider);
        messageView = (TextView) findViewById(R.id.tv_msg);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        cancelView = findViewById(R.id.iv_cancel);

        View.OnClickListener listener = new View.OnClickListener() {
            public void onClick(View v) {
                Message m = null;
                // Confirm sends its listener only if setButton registered a positive button.
                // Without one, a tap only dismisses the dialog.
                if (v == confirmButton && positiveMessage != null) {
                    m = Message.obtain(positiveMessage);
                } else if (v == cancelView) {
                    // create always registers a negative Message, even when its listener is null,
                    // so the cancel view sends one and ButtonHandler skips the null listener.
                    m = Message.obtain(negativeMessage);
                }
                if (m != null) {
                    m.sendToTarget();
                }

                // Post a message so we dismiss after the above handlers are executed
                handler.obtainMessage(ButtonHandler.MSG_DISMISS, CommonAlertDialog.this).sendToTarget();
            }
        };
        confirmButton.setOnClickListener(listener);
        cancelView.setOnClickListener(listener);

        // title is still null at this point, so the title and divider start hidden until setTitle
        // runs.
        titleView.setText(title);
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds a button to a handler Message. The text is applied only to the confirm button and is
     * ignored for the negative one.
     */
    private void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        final Message msg = handler.obtainMessage(whichButton, listener);

        switch (whichButton) {
            case DialogInterface.BUTTON_POSITIVE:
                this.positiveMessage = msg;
                confirmButton.setText(text);
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                this.negativeMessage = msg;
                break;
            default:
                // Any other constant throws. ButtonHandler also handles BUTTON_NEUTRAL, but since
                // only create calls this method, nothing here produces one.
                throw new IllegalArgumentException("Button does not exist");
        }
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        // Ties the cancel view to cancelability. On a non-cancelable dialog the confirm button is
        // the only on-screen way to close it.
        cancelView.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitle(@StringRes int resId) {
        setTitle(getContext().getResources().getText(resId));
    }

    @Override
    public void setTitle(@Nullable CharSequence title) {
        this.title = title;
        titleView.setText(title);
        // An empty or null title hides the title view and the divider together.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
    }

    public void setTextGravity(int gravity) {
        messageView.setGravity(gravity);
    }

    private void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    /**
     * Dispatches click and dismiss Messages for the dialog. Because the handler holds the dialog
     * only weakly, the handler itself does not keep the dialog alive, and a listener may then
     * receive null.
     */
    private static class ButtonHandler extends Handler {
        // Button clicks have Message.what as the BUTTON{1,2,3} constant
        private static final int MSG_DISMISS = 1;

        private WeakReference<DialogInterface> dialogRef;

        private ButtonHandler(DialogInterface dialog) {
            this.dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            // The three DialogInterface button constants are negative, so they never clash with
            // MSG_DISMISS (1). A button constant calls the listener in obj with the dialog and
            // that constant, while MSG_DISMISS dismisses the dialog carried in obj.
            switch (msg.what) {
                case DialogInterface.BUTTON_POSITIVE:
                case DialogInterface.BUTTON_NEGATIVE:
                case DialogInterface.BUTTON_NEUTRAL:
                    DialogInterface.OnClickListener listener = (DialogInterface.OnClickListener) msg.obj;
                    if (listener != null) {
                        listener.onClick(dialogRef.get(), msg.what);
                    }
                    break;
                case MSG_DISMISS:
                    ((DialogInterface) msg.obj).dismiss();
                    break;
            }
        }
    }

    /**
     * Builder类，外部UI类的使用类
     */
    public static class Builder {
        private Context context;
        private CharSequence positiveText;
        private CharSequence message;
        private CharSequence title;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * Defaults to 0 and is always passed to setTextGravity, so the message gravity is set even
         * when setGravity is never called.
         */
        private int gravity;
        /**
         * Defaults to false, so a dialog cannot be cancelled and shows no cancel view unless
         * setCancelable(true) is called.
         */
        private boolean cancelable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPositiveButton(@StringRes int resId, DialogInterface.OnClickListener listener) {
            this.positiveText = this.context.getText(resId);
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public Builder setMessage(@StringRes int resId) {
            message = this.context.getText(resId);
            return this;
        }

        public Builder setMessage(@Nullable CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setTitle(@StringRes int resId) {
            title = this.context.getText(resId);
            return this;
        }

        public Builder setTitle(@Nullable CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public CommonAlertDialog create() {
            CommonAlertDialog dialog = new CommonAlertDialog(this.context);
            // Positive text, not the listener, decides whether a confirm Message exists. Text with
            // a null listener still gives a button that only dismisses.
            if (positiveText != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText,
                        positiveListener);
            }
            // The negative Message is always created so that the cancel view has one to copy.
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, null, negativeListener);

            dialog.setMessage(message);
            dialog.setTitle(title);
            dialog.setCancelable(cancelable);
            dialog.setTextGravity(gravity);
            return dialog;
        }

        public CommonAlertDialog show() {
            CommonAlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
