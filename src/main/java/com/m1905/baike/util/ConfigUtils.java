/*
 * Static accessors for user settings stored through SPUtils with Context.MODE_PRIVATE, always
 * using the application instance from BaseApplication, so they work without an Activity. The data
 * type goes to the SP_NAME_BAKE file, while image quality and both definitions live in
 * SP_NAME_M1905 under their own keys.
 */
package com.m1905.baike.util;

import android.content.Context;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.config.AppConfig;

/**
 * 设置项的保存和读取
 */
public class ConfigUtils {

    private ConfigUtils() {
        /* cannot be instantiated */
    }

    /**
     * 数据类型："1" 发布，"2" 预览；BaseApplication.getType() 读取同一个值
     */
    public static void confDatatype(String type) {
        // Writes the value unvalidated; any String is stored as given.
        SPUtils.putString(BaseApplication.getInstance(), Context.MODE_PRIVATE, AppConfig.SP_NAME_BAKE, AppConfig.DATA_TYPE, type);
    }

    /**
     * 图片质量：0 自动，1 标清，2 高清
     */
    public static void confImageQuality(int mode) {
        SPUtils.putInt(BaseApplication.getInstance(), Context.MODE_PRIVATE, AppConfig.SP_NAME_M1905, AppConfig.SP_KEY_IMAGE_QUALITY, mode);
    }

    /**
     * 下载清晰度，默认高清
     */
    public static int readDownloadDefinition() {
        // Falls back to 2 when nothing has been saved, which the Javadoc calls high definition.
        return SPUtils.getInt(BaseApplication.getInstance(), Context.MODE_PRIVATE, AppConfig.SP_NAME_M1905, AppConfig.SP_KEY_DOWNLOAD_DEFINITION, 2);
    }

    public static int readImageQuality() {
        // Defaults to 0, which confImageQuality's Javadoc lists as automatic.
        return SPUtils.getInt(BaseApplication.getInstance(), Context.MODE_PRIVATE, AppConfig.SP_NAME_M1905, AppConfig.SP_KEY_IMAGE_QUALITY, 0);
    }

    /**
     * 播放清晰度，默认高清
     */
    public static int readPlayDefinition() {
        return SPUtils.getInt(BaseApplication.getInstance(), Context.MODE_PRIVATE, AppConfig.SP_NAME_M1905, AppConfig.SP_KEY_PLAY_DEFINITION, 2);
    }
}
