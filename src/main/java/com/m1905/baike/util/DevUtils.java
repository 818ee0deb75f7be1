/*
 * Reads device facts: screen width and height in pixels from the given context's display metrics,
 * model and OS release from Build, and an install identifier. getUUID asks SPUtils.getUuid first,
 * and only when that gives nothing does it create a random UUID and store it with SPUtils.putUuid.
 */
package com.m1905.baike.util;

import android.content.Context;
import android.os.Build;

import com.m1905.baike.base.BaseApplication;

import java.util.UUID;

/**
 * 设备信息
 */
public class DevUtils {

    private DevUtils() {
        /* cannot be instantiated */
    }

    /**
     * 屏幕高度（像素）
     */
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOs() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 设备标识，第一次取时生成并保存
     */
    public static String getUUID() {
        Context context = BaseApplication.getInstance();
        String uuid = SPUtils.getUuid(context);
        // A whitespace-only stored value also counts as missing, since StringUtils.isEmpty trims
        // it.
        if (StringUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SPUtils.putUuid(context, Context.MODE_PRIVATE, "BAIKE", "UUID", uuid);
        }
        return uuid;
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
