// Stand-in for the old WeChat SDK's BaseResp (com.tencent.mm.sdk.openapi, not served): errCode 0 is success.
package com.tencent.mm.sdk.openapi;

public abstract class BaseResp {
    public int errCode;
    public String transaction;

    public abstract int getType();
}
