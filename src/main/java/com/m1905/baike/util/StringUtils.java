/*
 * Small String helpers: regular-expression input checks, clipboard copying, and formatting of
 * durations, publish times and large counts. The time helpers build on each other. secToTime
 * converts to milliseconds and calls formatTime, and getPublishTime reads its seconds through
 * NumberUtils.parseLong, so an unparsable time counts as 0 seconds.
 */
package com.m1905.baike.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public class StringUtils {

    private StringUtils() {
        /* cannot be instantiated */
    }

    /**
     * 密码只能由字母和数字组成
     */
    public static boolean checkPassword(String password) {
        // Requires at least one character, so an empty string fails; a null password throws from
        // matcher.
        return Pattern.compile("^[a-zA-Z0-9]+$").matcher(password).matches();
    }

    /**
     * 复制到剪贴板
     */
    public static void copy(String content, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, content));
    }

    /**
     * 毫秒转为 分:秒，超过一小时为 时:分:秒
     */
    public static String formatTime(int millis) {
        // Integer division drops the milliseconds; for example, 3,725,000 ms is 3725 s, which is 1
        // h 2 min 5 s and gives 01:02:05, while 125,000 ms gives 02:05.
        int total = millis / 1000;
        int hours = total / 3600;
        int minutes = total / 60 % 60;
        int seconds = total % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * 发布时间（秒）转为 刚刚、x分钟前、x小时前、x天前 或日期
     */
    public static String getPublishTime(String time) {
        long publish = NumberUtils.parseLong(time);
        // Both sides are in seconds; a time in the future gives a negative diff and so falls into
        // the first branch.
        long diff = System.currentTimeMillis() / 1000 - publish;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 3600) {
            return diff / 60 + "分钟前";
        } else if (diff < 86400) {
            return diff / 3600 + "小时前";
        } else if (diff < 86400 * 7) {
            // For example, a diff of 200,000 s gives 200000 / 86400 = 2 days; from 7 days on, the
            // date is printed instead.
            return diff / 86400 + "天前";
        }
        // publish is in seconds, hence the * 1000; the date uses the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(publish * 1000));
    }

    /**
     * 空、null或只有空白都算空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 手机号：1开头的11位数字
     */
    public static boolean isMobilePhone(String phone) {
        // The second digit must be 3 to 9, followed by exactly nine more digits; a null phone
        // throws.
        return Pattern.compile("^1[3-9]\\d{9}$").matcher(phone).matches();
    }

    /**
     * 秒转为 分:秒，超过一小时为 时:分:秒
     */
    public static String secToTime(int seconds) {
        // Holds for inputs up to 2,147,483 s, above which seconds * 1000 leaves the int range.
        return formatTime(seconds * 1000);
    }

    /**
     * 一万及以上显示为 x.x万
     */
    public static String setNumber(int number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        // For example, 12,345 / 10000f = 1.2345, printed as 1.2万; 99,999 rounds up to 10.0万.
        return String.format(Locale.US, "%.1f万", number / 10000f);
    }
}
