/*
 * Static helpers for the social platform code: reading the manifest's meta-data, mapping JSON to
 * beans, encoding bitmaps as PNG bytes, and loading images on a background thread that replies
 * through a Handler.
 */
package com.m1905.baike.third_platfroms.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * 第三方平台工具类
 */
public class Util {

    /**
     * 应用信息，带AndroidManifest里的meta-data（各平台的AppId）
     */
    public static ApplicationInfo getAppInfo(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Returns null when the package manager cannot find this app's own package, so callers
            // must check before reading metaData.
            return null;
        }
    }

    public static <T> T jsonToBean(String json, Class<T> clazz) {
        // A new Gson is created for every call; JSON field names must match those of clazz.
        return new Gson().fromJson(json, clazz);
    }

    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the compressor ignores the quality of 100 and keeps the full image.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycling comes after compress, once the bytes are already in the stream; callers
            // must not touch bmp afterwards when needRecycle is true.
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 在子线程里读取本地或网络图片，按inSampleSize缩小后以 what == 1 发给handler（obj 为图片，读取失败为 null）
     */
    public static void getLocalOrNetBitmap(final Handler handler, final String url, final int inSampleSize) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    // A value starting with "/" is opened as a local file; anything else is opened
                    // as a URL.
                    InputStream in = url.startsWith("/") ? new FileInputStream(url) : new URL(url).openStream();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // With inSampleSize 4, the image decodes at a quarter of its width and height,
                    // or one sixteenth of the pixels; values of 1 or less decode it at full size.
                    options.inSampleSize = inSampleSize;
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Also sent after a caught exception, with a null obj, so the handler must check
                // obj before using it.
                handler.sendMessage(Message.obtain(handler, 1, bitmap));
            }
        }).start();
    }
}
