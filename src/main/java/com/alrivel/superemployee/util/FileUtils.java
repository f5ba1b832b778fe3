/*
 * File helpers on the application context from AppUtils: directory lookups that fall back or
 * create the directory as needed, and a byte writer that logs failures instead of throwing.
 */
package com.alrivel.superemployee.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
    private static final String TAG = "FileUtils";

    /**
     * The app's private cache directory.
     */
    public static File getCacheDir() {
        return AppUtils.getContext().getCacheDir();
    }

    /**
     * A directory that the camera app can write into: the app's external pictures directory, or
     * its private files directory when no external storage is mounted.
     */
    public static File getStorageDir() {
        Context context = AppUtils.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is not available.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Write failures are only logged.
     */
    public static void writeBytes(byte[] data, File file) {
        FileOutputStream out = null;
        try {
            // Opening without append replaces any existing content of the file.
            out = new FileOutputStream(file);
            out.write(data);
        } catch (IOException e) {
            Logger.error(TAG, "写文件失败：" + e.getMessage());
        } finally {
            // The stream is closed even after a failed write; a failing close is only printed.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
