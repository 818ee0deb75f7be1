/*
 * Parses numbers from Strings without throwing: null, malformed or out-of-range input returns 0,
 * or the caller's default for parseInt(value, defaultValue).
 */
package com.m1905.baike.util;

/**
 * 数字解析，null或格式错误时返回默认值
 */
public class NumberUtils {

    private NumberUtils() {
        /* cannot be instantiated */
    }

    public static double parseDouble(String value) {
        try {
            // Double.parseDouble trims whitespace but the int and long parsers do not, so " 5"
            // gives 5.0 here but 0 from parseInt.
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }

    public static int parseInt(String value) {
        return parseInt(value, 0);
    }

    public static int parseInt(String value, int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static long parseLong(String value) {
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            return 0;
        }
    }
}
