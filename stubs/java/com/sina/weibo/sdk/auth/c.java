// Stand-in for the Sina Weibo SDK's auth listener (WeiboAuthListener, not served), under the obfuscated name
// the app imports.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface c {
    void onComplete(Bundle values);

    void onWeiboException(WeiboException e);

    void onCancel();
}
