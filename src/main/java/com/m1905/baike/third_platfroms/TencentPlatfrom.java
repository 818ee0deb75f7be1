/*
 * Wraps the Tencent SDK for QQ login, logout and sharing to Qzone. registTencent must be called
 * first, because it creates the Tencent instance used by login, logout and share. Results go
 * straight to the IUiListener each caller passes in.
 */
package com.m1905.baike.third_platfroms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.m1905.baike.third_platfroms.entity.ShareParams;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

/**
 * 第三方平台:腾讯QQ登录和分享（QQ空间）
 */
public class TencentPlatfrom {
    private Activity context;
    private Tencent tencent;

    public TencentPlatfrom(Activity context) {
        this.context = context;
    }

    public void registTencent(String appId) {
        tencent = Tencent.createInstance(appId, context);
    }

    public void login(IUiListener listener) {
        // The scope "all" requests every permission the SDK offers at login.
        tencent.login(context, "all", listener);
    }

    public void logout() {
        tencent.logout(context);
    }

    /**
     * 图文分享到QQ空间：标题、摘要、跳转链接、图片
     */
    public void share(Activity activity, ShareParams shareParams, IUiListener listener) {
        Bundle params = new Bundle();
        params.putString("title", shareParams.getTitle());
        params.putString("summary", shareParams.getText());
        // The title URL, not the site URL, is the link the shared post opens.
        params.putString("targetUrl", shareParams.getTitleUrl());
        ArrayList<String> images = new ArrayList<>();
        // A null image URL leaves the list empty, so the post is shared without a picture.
        if (shareParams.getImageUrl() != null) {
            images.add(shareParams.getImageUrl());
        }
        params.putStringArrayList("imageUrl", images);
        // getSit fills both the site and the app name shown on the post.
        params.putString("site", shareParams.getSit());
        params.putString("appName", shareParams.getSit());
        tencent.shareToQzone(activity, params, listener);
    }

    /**
     * SDK的授权和分享结果直接回调监听，这里没有要转交的
     */
    public void initOnActiviyResult(int requestCode, int resultCode, Intent data) {
    }
}
