/*
 * Implements LoadingView with one ProgressDialog tied to an activity. The dialog is created on
 * first use and cannot be cancelled by the user. If a Boolean field is bound through
 * bindLoadingState, hide resets it to false whenever it finds it true, which keeps the loading
 * state and the dialog in step.
 */
package com.alrivel.superemployee.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.databinding.ObservableField;
import android.support.annotation.StringRes;

import com.alrivel.superemployee.util.ResourceUtils;

public class ProgressLoadingView implements LoadingView {
    private ProgressDialog progressDialog;
    private Activity activity;
    private ObservableField<Boolean> loadingField;

    public ProgressLoadingView(Activity activity) {
        this.activity = activity;
    }

    public void bindLoadingState(ObservableField<Boolean> loadingField) {
        this.loadingField = loadingField;
    }

    @Override
    public Context getContext() {
        return activity;
    }

    private ProgressDialog getProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            // Neither back nor an outside touch can close the dialog, so it stays until hide or
            // onDestroy runs.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        return progressDialog;
    }

    @Override
    public void showMessage(String message) {
        ProgressDialog dialog = getProgressDialog();
        dialog.setMessage(message);
        dialog.show();
    }

    @Override
    public void showMessageRes(@StringRes int res) {
        showMessage(ResourceUtils.getString(res));
    }

    @Override
    public void hide() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // If a LoadingStateCallback watches this same field, this reset fires it once more. Its
        // second hide then sees false and does not set the field again, so the loop stops.
        if (loadingField != null && loadingField.get() != null && loadingField.get()) {
            loadingField.set(false);
        }
    }

    @Override
    public void onDestroy() {
        hide();
        // Dropping the reference means a later showMessage builds a new dialog.
        progressDialog = null;
    }
}
