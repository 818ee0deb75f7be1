// Stand-in for the Sina Weibo SDK's SsoHandler (not served): no Weibo sign-in here; authorize answers the
// listener with an access token bundle (uid, access_token, expires_in) made by the stand-in.
package com.sina.weibo.sdk.auth;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class SsoHandler {
    public static final String UID = "2000000001";
    public static final String ACCESS_TOKEN = "weibo_token_0001";

    public SsoHandler(Activity activity, String appKey) {
    }

    public void authorize(final c listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Bundle values = new Bundle();
                values.putString("uid", UID);
                values.putString("access_token", ACCESS_TOKEN);
                values.putString("expires_in", "157679999");
                listener.onComplete(values);
            }
        });
    }
}
