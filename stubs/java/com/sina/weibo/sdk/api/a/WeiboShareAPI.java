// Stand-in for the Sina Weibo SDK's share API (IWeiboShareAPI, not served): no Weibo app here; sendRequest
// answers the response handler with success (c.b == 0).
package com.sina.weibo.sdk.api.a;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class WeiboShareAPI {

    public WeiboShareAPI(Context context, String appKey) {
    }

    public boolean registerApp() {
        return true;
    }

    /**
     * @param message the shared text/image/url, as the caller puts them
     */
    public boolean sendRequest(Activity activity, Bundle message, final f response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                response.onResponse(new c());
            }
        });
        return true;
    }
}
