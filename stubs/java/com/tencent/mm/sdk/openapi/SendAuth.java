// Stand-in for the old WeChat SDK's SendAuth (com.tencent.mm.sdk.openapi, not served): the login request and
// its response (token holds the authorization code).
package com.tencent.mm.sdk.openapi;

public final class SendAuth {
    public static final int TYPE = 1;

    public static class Req extends BaseReq {
        public String scope;
        public String state;

        @Override
        public int getType() {
            return TYPE;
        }
    }

    public static class Resp extends BaseResp {
        public String token;
        public String state;

        @Override
        public int getType() {
            return TYPE;
        }
    }
}
