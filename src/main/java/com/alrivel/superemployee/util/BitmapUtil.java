/*
 * Converts bitmaps to and from Base64, decodes image bytes downsampled toward a requested size,
 * JPEG-compresses a bitmap into a file of about 1000 KB or less, and hands files to the Luban
 * library. decodeSampledBitmap decodes in two passes: the first reads only the bounds, then
 * calculateSampleSize fills the options for the real decode.
 */
package com.alrivel.superemployee.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    private static final String TAG = "BitmapUtil";

    @Nullable
    public static Bitmap base64ToBitmap(String base64String) {
        Bitmap bitmap = null;

        try {
            // Only the text after the first comma is decoded, as in a data URI. Null input, input
            // with no comma, or bytes that are not an image all end with null being returned.
            byte[] decodedBytes = Base64.decode(base64String.split(",")[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes
                    .length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value of 100 here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        String result = Base64.encodeToString(bytes, Base64.DEFAULT);
        return result;
    }

    public static Bitmap decodeSampledBitmap(@NonNull byte[] data, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass only fills outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        calculateSampleSize(reqWidth, reqHeight, options);
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /**
     * Example: a 2000x3000 source with 0,0 requested falls back to 480x720, giving w=4 and h=4, so
     * inSampleSize is 4 and the result is 500x750. A 1000x600 source gives w=2 and h=0, so it
     * stays at 1.
     */
    private static void calculateSampleSize(int reqWidth, int reqHeight,
                                            BitmapFactory.Options options) {
        reqWidth = reqWidth <= 0 ? 480 : reqWidth;
        reqHeight = reqHeight <= 0 ? 720 : reqHeight;

        final int srcWidth = options.outWidth;
        final int srcHeight = options.outHeight;
        int inSampleSize = 1;
        final int wSampleSize = srcWidth / reqWidth;
        final int hSampleSize = srcHeight / reqHeight;

        // 只有两个方向的比例都大于1时才缩小，取较大的比例
        if (hSampleSize >= wSampleSize && wSampleSize > 1) {
            inSampleSize = hSampleSize;
        } else if (wSampleSize > hSampleSize && hSampleSize > 1) {
            inSampleSize = wSampleSize;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        // RGB_565 uses 2 bytes per pixel and has no alpha, which halves memory compared with
        // ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
    }

    public static void compressToFile(Bitmap bitmap, String filePath) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        Logger.info(TAG, "压缩前的图片大小:" + (baos.toByteArray().length >> 10) +
                "KB" + "压缩前的图片质量:" + quality);
        // >>10 turns bytes into whole KB, so the loop stops below 1025024 bytes. Quality falls by
        // 5 per pass from 100, so there are at most 20 passes, ending at quality 0 whatever the
        // size.
        while ((baos.toByteArray().length >> 10) > 1000 && quality > 0) {  //循环判断如果压缩后图片是否大于1000kb,大于继续压缩
            baos.reset(); //重置baos即清空baos
            //第一个参数:图片格式,第二个参数:图片质量,100为最高,0为最差,第三个参数：保存压缩后的数据的流
            quality -= 5;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            Logger.info(TAG, "压缩后的图片大小:" + (baos.toByteArray().length >> 10) +
                    "KB" + "压缩后的图片质量:" + quality);
        }
        FileOutputStream fos = null;
        try {
            // Overwrites any existing file. A write failure is only logged.
            fos = new FileOutputStream(new File(filePath));
            fos.write(baos.toByteArray(), 0, baos.toByteArray().length);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Output goes to the app cache directory and is reported through listener. ignoreBy(100) sets
     * the size below which Luban leaves a file as it is.
     */
    public static void compressImage(File file, top.zibin.luban.OnCompressListener listener) {
        top.zibin.luban.Luban.with(AppUtils.getContext())
                .load(file)
                .ignoreBy(100)
                .setTargetDir(FileUtils.getCacheDir().getAbsolutePath())
                .setCompressListener(listener).launch();
    }
}
