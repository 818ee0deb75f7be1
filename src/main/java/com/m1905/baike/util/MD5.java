/*
 * Hashes a string with MD5 and returns the 16-byte digest as 32 lowercase hexadecimal characters.
 */
package com.m1905.baike.util;

import android.text.TextUtils;

import java.security.MessageDigest;

public class MD5 {

    private MD5() {
        /* cannot be instantiated */
    }

    /**
     * Null or empty input is returned unchanged, and any exception yields null.
     */
    public static final String md5(final String s) {
        if (!TextUtils.isEmpty(s)) {
            final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6',
                    '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
            try {
                // getBytes uses the platform default charset, so non-ASCII input hashes according
                // to that encoding.
                byte[] bytes = s.getBytes();
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                messageDigest.update(bytes);
                // 获得密文
                bytes = messageDigest.digest();
                // 把密文转换成十六进制的字符串形式
                int j = bytes.length;
                char[] chars = new char[j * 2];
                int k = 0;
                for (byte byte0 : bytes) {
                    // The byte widens to int with sign extension and the mask keeps one nibble:
                    // byte 0xAB gives 'a' here and 'b' on the next line.
                    chars[k++] = HEX_DIGITS[byte0 >>> 4 & 0xf];
                    chars[k++] = HEX_DIGITS[byte0 & 0xf];
                }
                return new String(chars);
            } catch (Exception e) {
                return null;
            }
        } else {
            return s;
        }
    }

}
