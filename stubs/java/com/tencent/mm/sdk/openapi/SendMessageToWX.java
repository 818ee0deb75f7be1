// Stand-in for the old WeChat SDK's SendMessageToWX (com.tencent.mm.sdk.openapi, not served): the share request.
package com.tencent.mm.sdk.openapi;

public final class SendMessageToWX {
    public static final int TYPE = 2;

    public static class Req extends BaseReq {
        public WXMediaMessage message;
        public int scene;

        @Override
        public int getType() {
            return TYPE;
        }
    }
}
