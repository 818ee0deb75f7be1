// Stand-in for the old WeChat SDK's WXAPIFactory (com.tencent.mm.sdk.openapi, not served): no WeChat app
// here. A login request (SendAuth.Req) is answered as WeChat would: it starts the app's response handler
// (the activity whose intent filter has action ACTION_RESP) with a SendAuth.Resp carrying a code made by the
// stand-in, which that activity reads through handleIntent. A share request is taken and not answered.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class WXAPIFactory {
    public static final String ACTION_RESP = "com.tencent.mm.sdk.openapi.RESP";
    public static final String CODE = "wx_code_0001";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public void unregisterApp() {
            }

            @Override
            public boolean isWXAppInstalled() {
                return true;
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (req instanceof SendAuth.Req) {
                    Intent intent = new Intent(ACTION_RESP).setPackage(context.getPackageName())
                            .putExtra("wx_type", SendAuth.TYPE)
                            .putExtra("wx_errcode", 0)
                            .putExtra("wx_transaction", req.transaction)
                            .putExtra("wx_token", CODE)
                            .putExtra("wx_state", ((SendAuth.Req) req).state);
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || intent.getIntExtra("wx_type", 0) != SendAuth.TYPE) {
                    return false;
                }
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = intent.getIntExtra("wx_errcode", 0);
                resp.transaction = intent.getStringExtra("wx_transaction");
                resp.token = intent.getStringExtra("wx_token");
                resp.state = intent.getStringExtra("wx_state");
                handler.onResp(resp);
                return true;
            }
        };
    }
}
