/*
 * Encrypts and decrypts request parameters with DES under one fixed key held in the class. Each
 * call builds a fresh Cipher through cipher(mode), so no Cipher state is shared between calls or
 * threads. Both public methods catch any exception, print it and return null.
 */
package com.m1905.baike.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 接口请求参数的加密与解密：DES（ECB，PKCS5 填充），密文以 Base64 文本传递。
 */
public class DES2 {

    private static final String KEY = "bkwkdes2";

    private DES2() {
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        // DESKeySpec reads only the first 8 bytes of the key bytes, so the key must be at least 8
        // bytes long.
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY.getBytes("UTF-8"))));
        return cipher;
    }

    /**
     * 加密，失败时返回 null
     */
    public static String encrypt(String text) {
        try {
            // NO_WRAP keeps the Base64 on one line; a null text throws inside the try and so also
            // yields null.
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解密，失败时返回 null
     */
    public static String decrypt(String text) {
        try {
            // DEFAULT decoding also accepts line breaks; a wrong key or damaged input makes
            // doFinal throw, giving null.
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.DEFAULT)), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
