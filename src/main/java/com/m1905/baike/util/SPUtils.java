/*
 * Static wrappers around SharedPreferences: each getter or putter opens the named preference file
 * with the given mode and reads or writes one key. Plain puts use apply. putUser serializes a User
 * with Java object serialization, stores the bytes as an uppercase hex string via bytesToHexString
 * and writes with commit; getUser reverses this through StringToBytes and readObject. getUuid
 * reads a fixed file and key.
 */
package com.m1905.baike.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.m1905.baike.bean.User;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.HashSet;
import java.util.Set;

/**
 * SharedPreferences帮助类
 */
public class SPUtils {

    private SPUtils() {
    }

    /**
     * Upper-cases and trims the text, then reads two hex digits per byte, high digit first. An odd
     * length or any character outside 0-9 and A-F gives null, and an empty string gives an empty
     * array. Example: " 0a1f" becomes "0A1F" and yields the bytes 0x0A and 0x1F.
     */
    public static byte[] StringToBytes(String strValue) {

        String strTemp = strValue.toUpperCase().trim();

        if (strTemp.length() % 2 != 0) {

            return null;

        }

        byte[] bRet = new byte[strTemp.length() / 2];

        for (int i = 0; i < strTemp.length(); i++) {

            int c1 = strTemp.charAt(i);

            if (c1 >= '0' && c1 <= '9') {

                c1 = c1 - '0';

            } else if (c1 >= 'A' && c1 <= 'F') {

                c1 = c1 - 'A' + 10;

            } else {

                return null;

            }

            c1 = c1 * 16;

            // The pre-increment consumes the second digit, so together with the loop's i++ each
            // pass advances by two, and i/2 is the byte index.
            int c2 = strTemp.charAt(++i);

            if (c2 >= '0' && c2 <= '9') {

                c2 = c2 - '0';

            } else if (c2 >= 'A' && c2 <= 'F') {

                c2 = c2 - 'A' + 10;

            } else {

                return null;

            }

            c1 = (c1 + c2);

            // Values from 128 to 255 wrap when cast; for example, "FF" gives 255 and stores (byte)
            // -1.
            bRet[i / 2] = (byte) c1;

        }

        return bRet;

    }

    /**
     * Inverse of StringToBytes: null stays null and an empty array gives "".
     */
    public static String bytesToHexString(byte[] bytes) {

        if (bytes == null) {

            return null;

        } else if (bytes.length == 0) {

            return "";

        } else {

            StringBuffer strBuffer = new StringBuffer(bytes.length);

            int i;

            for (i = 0; i < bytes.length; i++) {

                // Masking with 0xFF maps a negative byte into 0-255, so -1 gives "ff"; a single
                // digit such as "a" for 10 gets a leading 0 and becomes "0A".
                String hexStr = Integer.toHexString(0xFF & bytes[i]);

                if (hexStr.length() < 2) {

                    strBuffer.append(0);

                }

                strBuffer.append(hexStr.toUpperCase());

            }

            return strBuffer.toString();

        }

    }

    /**
     * The short overloads supply the defaults false, 0.0F, 0, 0L, "" and an empty HashSet.
     */
    public static boolean getBoolean(Context context, int mode, String name, String key) {
        return getBoolean(context, mode, name, key, false);
    }

    public static boolean getBoolean(Context context, int mode, String name, String key, boolean defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(name, mode);
        return sp.getBoolean(key, defaultValue);
    }

    public static float getFloat(Context context, int mode, String name, String key) {
        return getFloat(context, mode, name, key, 0.0F);
    }

    public static float getFloat(Context context, int mode, String name, String key, float defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(name, mode);
        return sp.getFloat(key, defaultValue);
    }

    public static int getInt(Context context, int mode, String name, String key) {
        return getInt(context, mode, name, key, 0);
    }

    public static int getInt(Context context, int mode, String name, String key, int defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(name, mode);
        return sp.getInt(key, defaultValue);
    }

    public static long getLong(Context context, int mode, String name, String key) {
        return getLong(context, mode, name, key, 0L);
    }

    public static long getLong(Context context, int mode, String name, String key, long defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(name, mode);
        return sp.getLong(key, defaultValue);
    }

    public static String getString(Context context, int mode, String name, String key) {
        return getString(context, mode, name, key, "");
    }

    public static String getString(Context context, int mode, String name, String key, String defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(name, mode);
        return sp.getString(key, defaultValue);
    }

    @TargetApi(11)
    public static Set<String> getStringSet(Context context, int mode, String name, String key) {
        return getStringSet(context, mode, name, key, new HashSet<String>());
    }

    @TargetApi(11)
    public static Set<String> getStringSet(Context context, int mode, String name, String key, Set<String> defaultValues) {
        SharedPreferences sp = context.getSharedPreferences(name, mode);
        return sp.getStringSet(key, defaultValues);
    }

    /**
     * Returns null when the key is absent or empty, and when reading throws an IOException or
     * ClassNotFoundException, which are printed and not rethrown.
     */
    public static User getUser(Context context, int mode, String name, String key) {
        try {
            SharedPreferences preferences = context.getSharedPreferences(name, mode);
            if (preferences.contains(key)) {
                String result = preferences.getString(key, "");
                if (TextUtils.isEmpty(result)) {
                    return null;
                }
                // The stored value must be the hex form that putUser writes.
                ByteArrayInputStream arrayInputStream = new ByteArrayInputStream(StringToBytes(result));
                ObjectInputStream inputStream = new ObjectInputStream(arrayInputStream);
                return (User) inputStream.readObject();
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getUuid(Context context) {
        // Reads the file "BAIKE" in private mode under the key "UUID" and returns "" when unset;
        // putUuid must be called with those names for the two to meet.
        SharedPreferences preferences = context.getSharedPreferences("BAIKE", Context.MODE_PRIVATE);
        return preferences.getString("UUID", "");
    }

    public static void putBoolean(Context context, int mode, String name, String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences(name, mode);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(key, value);
        // apply updates the in-memory values at once and writes to disk in the background.
        edit.apply();
    }

    public static void putFloat(Context context, int mode, String name, String key, float value) {
        SharedPreferences sp = context.getSharedPreferences(name, mode);
        SharedPreferences.Editor edit = sp.edit();
        edit.putFloat(key, value);
        edit.apply();
    }

    public static void putInt(Context context, int mode, String name, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences(name, mode);
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt(key, value);
        edit.apply();
    }

    public static void putLong(Context context, int mode, String name, String key, long value) {
        SharedPreferences sp = context.getSharedPreferences(name, mode);
        SharedPreferences.Editor edit = sp.edit();
        edit.putLong(key, value);
        edit.apply();
    }

    public static void putString(Context context, int mode, String name, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(name, mode);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(key, value);
        edit.apply();
    }

    @TargetApi(11)
    public static void putStringSet(Context context, int mode, String name, String key, Set<String> values) {
        SharedPreferences sp = context.getSharedPreferences(name, mode);
        SharedPreferences.Editor edit = sp.edit();
        edit.putStringSet(key, values);
        edit.apply();
    }

    /**
     * Unlike the other puts, this uses commit, so the write reaches disk before the method
     * returns. A User that cannot be serialized throws NotSerializableException, an IOException,
     * and nothing is stored.
     */
    public static void putUser(Context context, int mode, String name, String key, User value) {
        try {
            SharedPreferences sp = context.getSharedPreferences(name, mode);
            SharedPreferences.Editor edit = sp.edit();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream outputStream = new ObjectOutputStream(byteArrayOutputStream);
            outputStream.writeObject(value);
            // Hex encoding keeps the binary serialized form inside a string preference, with each
            // byte becoming two characters.
            String string = SPUtils.bytesToHexString(byteArrayOutputStream.toByteArray());
            edit.putString(key, string);
            edit.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void putUuid(Context context, int mode, String name, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(name, mode);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(key, value);
        edit.apply();
    }
}
