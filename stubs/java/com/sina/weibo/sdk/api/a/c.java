// Stand-in for the Sina Weibo SDK's share response (BaseResponse, not served), under the obfuscated name the
// app imports: b is the error code (0 success, 1 cancel, 2 failure).
package com.sina.weibo.sdk.api.a;

public class c {
    public int b;
}
