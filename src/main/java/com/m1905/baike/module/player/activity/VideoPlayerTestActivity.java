/*
 * Starts a WeChat authorization request and hands the returned token to ThirdPlatfromsUtils.
 * onCreate binds the two buttons, then init creates the IWXAPI with the WECHAT_ID read from the
 * app's metadata. It passes the launching intent to that API, so a response arriving through that
 * intent is delivered to onResp. Tapping btnLogin sends a SendAuth request, while btnShare is
 * bound but gets no listener.
 */
package com.m1905.baike.module.player.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;
import com.m1905.baike.third_platfroms.ThirdPlatfromsUtils;
import com.m1905.baike.third_platfroms.common.Util;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class VideoPlayerTestActivity extends BaseActivity implements IWXAPIEventHandler{
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_share)
    Button btnShare;
    IWXAPI api;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // Binding must follow setContentView, since the buttons are looked up in that layout, and
        // must precede init, which uses btnLogin.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        api = WXAPIFactory.createWXAPI(this, Util.getAppInfo(this).metaData.getString("WECHAT_ID"), true);
        api.handleIntent(getIntent(), this);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                api.sendReq(req);
            }
        });
    }


    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
       // 0 means the request succeeded
       if (baseResp.errCode == 0) {
            SendAuth.Resp resp = (SendAuth.Resp)baseResp;
            ThirdPlatfromsUtils.newInstance(this).loginWeCha(resp.token);
        }
    }
}
