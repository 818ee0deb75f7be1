/*
 * Formats log tags as Class.method(Line:n) from a stack frame, adding customTagPrefix and a colon
 * in front when that prefix is non-empty; the public e method has an empty body and writes
 * nothing.
 */
package com.m1905.baike.util;

import android.text.TextUtils;

public class LogUtils {

    private static final boolean allowE = false;
    private static String customTagPrefix = "";

    public static void e(Object msg) {
    }

    private static String generateTag(StackTraceElement caller) {
        String tag = "%s.%s(Line:%d)"; // 占位符
        String callerClazzName = caller.getClassName(); // 获取到类名
        callerClazzName = callerClazzName.substring(callerClazzName
                .lastIndexOf(".") + 1); // 获取到类名 除去包名
        tag = String.format(tag, callerClazzName, caller.getMethodName(),
                caller.getLineNumber()); // 替换占位符
        tag = !TextUtils.isEmpty(customTagPrefix) ? customTagPrefix + ":"
                + tag : tag;
        return tag;
    }

}
