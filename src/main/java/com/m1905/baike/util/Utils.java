/*
 * Closes any Closeable quietly: null is skipped and an IOException is printed instead of thrown,
 * which suits finally blocks.
 */
package com.m1905.baike.util;

import java.io.Closeable;
import java.io.IOException;

public class Utils {

    private Utils() {
        /* cannot be instantiated */
    }

    /**
     * 关闭流，null或关闭出错都忽略
     */
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                // Only IOException is caught; a RuntimeException from close still propagates.
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
