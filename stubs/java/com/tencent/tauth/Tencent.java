// Stand-in for Tencent QQ open SDK's Tencent entry class (com.tencent.tauth, not served): no QQ sign-in here;
// login answers the listener with a JSON token (openid, access_token, expires_in) made by the stand-in, and a
// share answers success.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    public static final String OPENID = "qq_openid_0001";
    public static final String ACCESS_TOKEN = "qq_token_0001";

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        JSONObject token = new JSONObject();
        try {
            token.put("ret", 0);
            token.put("openid", OPENID);
            token.put("access_token", ACCESS_TOKEN);
            token.put("expires_in", 7776000);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        answer(listener, token);
    }

    public void logout(Context context) {
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        answer(listener, new JSONObject());
    }

    private static void answer(final IUiListener listener, final Object response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(response);
            }
        });
    }
}
