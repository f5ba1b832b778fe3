// Stand-in for the share library com.alrivel.share (not available): ShareHelper. No platform SDK is used, so no
// activity result concerns it; release2 closes the share dialog still open on an activity.
package com.alrivel.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

public class ShareHelper {
    private static Dialog shownDialog;

    static void setShownDialog(Dialog dialog) {
        shownDialog = dialog;
    }

    public static void release2(Activity activity) {
        if (shownDialog != null && shownDialog.getOwnerActivity() == activity) {
            shownDialog.dismiss();
            shownDialog = null;
        }
    }

    public static void onActivityResult2(int requestCode, int resultCode, Intent data) {
    }
}
