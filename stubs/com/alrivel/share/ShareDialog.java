// Stand-in for the share library com.alrivel.share (not available): ShareDialog reaches no share platform. show()
// opens a plain dialog with the title and the description; "copy" puts the link (WEB), the image address (IMG) or
// the description (TEXT) on the clipboard and reports success; "cancel" or leaving the dialog reports a cancel.
package com.alrivel.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

public class ShareDialog {
    public static class ShareBuilder {
        private final Activity activity;
        private String title;
        private String description;
        private String url;
        private String thumbUrl;
        private ShareContentType contentType = ShareContentType.WEB;
        private ShareCallback callback;

        public ShareBuilder(Activity activity) {
            this.activity = activity;
        }

        public ShareBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ShareBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public ShareBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public ShareBuilder setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
            return this;
        }

        public ShareBuilder setContentType(ShareContentType contentType) {
            this.contentType = contentType;
            return this;
        }

        public ShareBuilder setCallback(ShareCallback callback) {
            this.callback = callback;
            return this;
        }

        public void show() {
            final String content = contentType == ShareContentType.IMG ? thumbUrl
                    : contentType == ShareContentType.TEXT ? description : url;
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(description)
                    .setPositiveButton("复制", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboard.setPrimaryClip(ClipData.newPlainText(title, content));
                            if (callback != null) {
                                callback.onShareSuccess(SharePlatform.CLIPBOARD);
                            }
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (callback != null) {
                                callback.onShareCancel(SharePlatform.CLIPBOARD);
                            }
                        }
                    })
                    .create();
            dialog.setOwnerActivity(activity);
            ShareHelper.setShownDialog(dialog);
            dialog.show();
        }
    }
}
