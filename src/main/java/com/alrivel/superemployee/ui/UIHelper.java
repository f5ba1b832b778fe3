/*
 * Static helpers that launch the dialer, a phone call, an in-app web page, the login screen, the
 * camera and a picture preview. Launches go through the top activity reported by AppUtils and fall
 * back to the application context when there is none.
 */
package com.alrivel.superemployee.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.view.View;

import com.alrivel.superemployee.BigPicActivity;
import com.alrivel.superemployee.CommonWebViewActivity;
import com.alrivel.superemployee.R;
import com.alrivel.superemployee.account.LoginActivity;
import com.alrivel.superemployee.util.AppUtils;
import com.alrivel.superemployee.util.Logger;
import com.alrivel.superemployee.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UIHelper {
    private static final String TAG = "UIHelper";

    public static void dial(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in. call below uses
        // ACTION_CALL, which places the call directly.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startIntent(intent);
    }

    public static void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        startIntent(intent);
    }

    public static void openWebPage(String url) {
        Intent intent = new Intent(getContext(), CommonWebViewActivity.class);
        intent.putExtra("com.alrivel.superemployee.url", url);
        startIntent(intent);
    }

    /**
     * Returns the top activity when one exists, else the application context. It is used only to
     * build the explicit intent, not to start it.
     */
    private static Context getContext() {
        Context topActivity = AppUtils.getTopActivity();
        return topActivity == null ? AppUtils.getContext() : topActivity;
    }

    private static void startIntent(Intent intent) {
        Context context = AppUtils.getTopActivity();
        if (context == null) {
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-activity context such as the application context. setFlags replaces any flags
            // the intent already had.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppUtils.getContext().startActivity(intent);
        } else {
            context.startActivity(intent);
        }
    }

    public static void openCamera(@NonNull Activity context, @NonNull File tempFile, int requestCode) {
        // 开启相机
        Intent cameraIntent = new Intent();
        cameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // 是否有相机
        List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(cameraIntent, 0);
        // The camera is launched only when some app answers the capture intent and the device
        // reports a camera. Otherwise control falls through to the failure toast.
        if (activities != null && !activities.isEmpty()
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // The camera app writes the full-size photo to tempFile, and the result comes back to
            // the caller's onActivityResult under requestCode.
            Uri outputUri = Uri.fromFile(tempFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            cameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            try {
                context.startActivityForResult(cameraIntent, requestCode);
                return;
            } catch (Exception ex) {
                Logger.d(TAG, "开启相机异常：" + ex.getMessage());
            }
        }
        ToastUtils.show(R.string.open_camera_failed);
    }

    public static void openLogin() {
        Context context = AppUtils.getTopActivity();
        if (context == null) {
            context = AppUtils.getContext();
        }
        Intent intent = new Intent(context, LoginActivity.class);
        startIntent(intent);
    }

    @SafeVarargs
    public static void openPicPreview(ArrayList<String> picPaths, int position, Pair<View, String>... views) {
        Activity activity = AppUtils.getTopActivity();
        // Without a foreground activity there is nothing to start from, so the call does nothing.
        if (activity != null) {
            Intent intent = new Intent(activity, BigPicActivity.class);
            intent.putStringArrayListExtra("com.alrivel.superemployee.pic", picPaths);
            intent.putExtra("com.alrivel.superemployee.position", position);
            // Each view-and-name pair becomes a shared element that animates from the given view
            // into BigPicActivity.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity, views);

            ActivityCompat.startActivity(activity, intent, options.toBundle());
        }
    }
}
