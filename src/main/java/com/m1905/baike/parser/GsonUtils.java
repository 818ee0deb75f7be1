/*
 * Turns response text into beans with Gson, falling back to ErrorEntity when the requested type
 * fails to parse. Both format methods pass the text through OtherUtils.restore first; formatChange
 * parses it unchanged.
 */
package com.m1905.baike.parser;

import com.google.gson.GsonBuilder;
import com.m1905.baike.bean.ErrorEntity;
import com.m1905.baike.util.OtherUtils;

public class GsonUtils {

    /**
     * Returns null when restore or parsing throws; the exception is only printed.
     */
    public static ErrorEntity format(String response) {
        ErrorEntity data = null;
        try {
            String json = OtherUtils.restore(response);
            data = new GsonBuilder().create().fromJson(json, ErrorEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * On a parse failure, retries the same text as ErrorEntity and returns it if clazz accepts it;
     * otherwise throws IllegalStateException carrying the response text.
     */
    public static <T> T format(String response, Class<T> clazz) {
        String json = null;
        T t = null;
        try {
            json = OtherUtils.restore(response);
            t = new GsonBuilder().create().fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            // If restore itself threw, json is still null, Gson returns null here, and the method
            // returns null.
            Object error = new GsonBuilder().create().fromJson(json, ErrorEntity.class);
            if (error != null && !clazz.isInstance(error)) {
                throw new IllegalStateException("Server returned an error instead of "
                        + clazz.getName() + ": " + json, e);
            }
            // Reached only when no ErrorEntity was parsed or clazz accepts it.
            t = clazz.cast(error);
        }
        return t;
    }

    public static <T> T formatChange(String response, Class<T> clazz) {
        T t = null;
        try {
            t = new GsonBuilder().create().fromJson(response, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            // The cast is unchecked, so an ErrorEntity comes back typed as T without a check here.
            t = (T) new GsonBuilder().create().fromJson(response, ErrorEntity.class);
        }
        return t;
    }
}
