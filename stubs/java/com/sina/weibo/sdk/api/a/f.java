// Stand-in for the Sina Weibo SDK's share response handler (IWeiboHandler.Response, not served), under the
// obfuscated name the app imports.
package com.sina.weibo.sdk.api.a;

public interface f {
    void onResponse(c response);
}
