/*
 * Wraps the Weibo SDK for login and sharing. regist must run first, because it stores the app key
 * that login uses and creates the share API that share calls. It also keeps the share callback
 * passed to regist, which share forwards with every request.
 */
package com.m1905.baike.third_platfroms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.m1905.baike.third_platfroms.entity.ShareParams;
import com.sina.weibo.sdk.api.a.WeiboShareAPI;
import com.sina.weibo.sdk.api.a.f;
import com.sina.weibo.sdk.auth.SsoHandler;
import com.sina.weibo.sdk.auth.c;

/**
 * 第三方平台:新浪微博登录和分享
 */
public class SinaWeiboPlatfrom {
    private Activity context;
    private String appKey;
    private WeiboShareAPI weiboShareAPI;
    //分享结果回调
    private f response;

    public SinaWeiboPlatfrom(Activity context) {
        this.context = context;
    }

    public void regist(String appKey, f response) {
        this.appKey = appKey;
        this.response = response;
        // Registering the app with the SDK here, once, is required before any share request can be
        // sent.
        weiboShareAPI = new WeiboShareAPI(context, appKey);
        weiboShareAPI.registerApp();
    }

    public void login(c authListener) {
        // A new SsoHandler is built for each login, using the key saved by regist; a null key
        // results if regist was never called.
        new SsoHandler(context, appKey).authorize(authListener);
    }

    /**
     * 分享文字、图片和网页链接
     */
    public void share(Activity activity, ShareParams shareParams) {
        Bundle message = new Bundle();
        // The Bundle keys "text", "imageUrl" and "url" carry the share text, image address and
        // site link.
        message.putString("text", shareParams.getText());
        message.putString("imageUrl", shareParams.getImageUrl());
        message.putString("url", shareParams.getSiteUrl());
        weiboShareAPI.sendRequest(activity, message, response);
    }

    /**
     * SDK的授权结果直接回调监听，这里没有要转交的
     */
    public void initonActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * SDK的分享结果直接回调response，这里没有要转交的
     */
    public void onNewIntent(Activity activity, Intent intent) {
    }
}
