// Stand-in for the Sina Weibo SDK's access token (Oauth2AccessToken, not served), under the obfuscated name
// the app imports: a(bundle) reads uid / access_token / expires_in (seconds) from an auth answer.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

public class b_2 {
    private String uid;
    private String token;
    private long expiresTime;

    public static b_2 a(Bundle bundle) {
        b_2 accessToken = new b_2();
        accessToken.uid = bundle.getString("uid");
        accessToken.token = bundle.getString("access_token");
        String expiresIn = bundle.getString("expires_in");
        if (!TextUtils.isEmpty(expiresIn)) {
            accessToken.expiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
        }
        return accessToken;
    }

    /**
     * 是否有效
     */
    public boolean a() {
        return !TextUtils.isEmpty(token) && expiresTime > System.currentTimeMillis();
    }

    public String b() {
        return uid;
    }

    public String c() {
        return token;
    }

    public long d() {
        return expiresTime;
    }
}
