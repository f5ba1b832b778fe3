/*
 * Gives dialogs a shared flow. onCreate inflates getLayoutId() and hands the view to
 * onViewInflated, show() then calls onShow, and subclasses end an interaction with confirm() or
 * cancel(boolean). Both notify the listener first and only then decide whether to dismiss, so the
 * listener's interceptDismiss answer can depend on what it has just done.
 */
package com.alrivel.superemployee;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A dialog with its own layout. confirm() and cancel(boolean) tell the listener, which may be
 * null, and may keep the dialog open through interceptDismiss().
 */
public abstract class BaseDialog extends Dialog {
    private DialogListener listener;

    public BaseDialog(Activity context, DialogListener listener, boolean cancelable, @StyleRes int theme) {
        super(context, theme);
        this.listener = listener;
        setCancelable(cancelable);
    }

    @LayoutRes
    public abstract int getLayoutId();

    protected abstract void onViewInflated(View view);

    /**
     * Runs after each show, once the views are there.
     */
    protected void onShow() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so layout attributes on the layout's root element are not
        // applied.
        View view = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        setContentView(view);
        onViewInflated(view);
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first show, so onShow always sees the inflated views.
        super.show();
        onShow();
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    protected void confirm() {
        if (listener != null) {
            listener.onConfirm();
        }
        dismissUnlessIntercepted();
    }

    /**
     * With dismiss false the dialog stays open, e.g. until the request it started has answered.
     */
    protected void cancel(boolean dismiss) {
        if (listener != null) {
            listener.onCancel();
        }
        if (dismiss) {
            dismissUnlessIntercepted();
        }
    }

    private void dismissUnlessIntercepted() {
        // A null listener always dismisses; a listener that returns true from interceptDismiss
        // keeps the dialog up.
        if (listener == null || !listener.interceptDismiss()) {
            dismiss();
        }
    }

    public interface DialogListener {
        void onConfirm();

        void onCancel();

        boolean interceptDismiss();
    }
}
