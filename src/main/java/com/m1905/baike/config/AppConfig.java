/*
 * Holds shared constant strings: USER_* and similar key strings whose values repeat their own
 * names, two SP_NAME strings, and three SP_KEY strings sharing one prefix. It also holds storage
 * paths built with File.separator, and a few fields are non-final and can be reassigned at run
 * time.
 */
package com.m1905.baike.config;

import java.io.File;

public class AppConfig {

    /**
     * Each value equals the field's own name. Only the value matters at run time, so renaming a
     * field is harmless, but editing a value breaks any lookup made with the old string.
     */
    public static final String USER_TOKEN = "USER_TOKEN";//用户token值
    public static final String USER_ICON = "USER_ICON";//用户头像
    public static final String USER_NAME = "USER_NAME";//用户帐号
    public static final String USER_CODE = "USER_CODE";//验证码
    public static final String USER_PHONE = "USER_PHONE";//用户手机号
    public static final String USER_NICKNAME = "USER_NICKNAME";//用户昵称
    public static final String USER_BIRTHDAY = "USER_BIRTHDAY";//生日
    //第三方登陆
    public static final String USER_NAME_QQ = "USER_NAME_QQ";//QQ帐号
    public static final String USER_NAME_WECHA = "USER_NAME_WECHA";//微信帐号
    public static final String USER_NAME_WEIBO = "USER_NAME_WEIBO";//微博帐号
    public static final String USER_BIND_QQ = "USER_BIND_QQ";//是否绑定QQ
    public static final String USER_BIND_WECHA = "USER_BIND_WECHA";//是否绑定微信
    public static final String USER_BIND_WEIBO = "USER_BIND_WEIBO";//是否绑定微博
    public static final String USER_VALUE = "USER_VALUE";//成长值
    public static final String USER_REMARK = "USER_REMARK";//用户简介
    public static final String USER_SEX = "USER_SEX";//用户性别
    public static final String USER_IS_THIRD_LOGIN = "USER_IS_THIRD_LOGIN";//是否第三方登录

    public static final String INFORMATION_IDS = "INFORMATION_IDS";//资讯详情ID
    public static final String DATA_TYPE = "DATA_TYPE";
    public static final String COMMENT_IDS = "COMMENT_IDS";//资讯评论ID
    public static final String PLAY_VIDEO = "PLAY_VIDEO";

    public static final String SP_NAME_M1905 = "M1905";
    public static final String SP_NAME_BAKE = "BAIKE";
    public static final String SP_KEY_PLAY_DEFINITION = "M1905.PLAY_DEFINITION";
    public static final String SP_KEY_DOWNLOAD_DEFINITION = "M1905.DOWNLOAD_DEFINITION";
    public static final String SP_KEY_IMAGE_QUALITY = "M1905.IMAGE_QUALITY";
    /**
     * Not final, yet the two paths below are computed from it once at class load, so reassigning
     * it later does not move them.
     */
    public static String M1905_DEFAUT_PATH = File.separator + "sdcard";//默认的存储路径
    /**
     * Ends with a separator so a file name can be appended directly; the download path nests Files
     * and download under the same folder.
     */
    public static String M1905_IMAGE_PATH = M1905_DEFAUT_PATH + File.separator + "1905baike" + File.separator;//图片的路径

    public static String M1905_DOWNLOAD_PATH = M1905_DEFAUT_PATH + File.separator + "1905baike" + File.separator + "Files" + File.separator + "download" + File.separator;
    public static String ISBI = "-1";
    public static final String APP_KEY = "APP_KEY_PLACEHOLDER";
    public static final String UUID = "UUID";
    public static String PLAY_COMPLATION = "com.baike.complation";

    /**
     * Private so the class is never instantiated.
     */
    private AppConfig() {
    }
}
