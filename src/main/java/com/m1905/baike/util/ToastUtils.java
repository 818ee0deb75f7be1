/*
 * Shows a message as a short Toast through one static call, without reusing or cancelling earlier
 * toasts.
 */
package com.m1905.baike.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具类
 */
public class ToastUtils {

    private ToastUtils() {
        /* cannot be instantiated */
    }

    public static void show(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
