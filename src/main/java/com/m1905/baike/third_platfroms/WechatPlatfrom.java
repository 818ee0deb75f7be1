/*
 * Wraps the WeChat SDK for login and sharing from an Activity. regist must run first, because it
 * creates the IWXAPI that login, share, setIwxapiEventHandler and unregisterApp all call. share
 * saves the scene and has getMsg build a new WXMediaMessage in a shared field for the given share
 * type. Text shares, image shares and page shares without an image then post message 1 to handler,
 * which sends the request with the stored message and scene. Both fields are read only when the
 * handler runs, so a second share before then replaces what the first would send.
 */
package com.m1905.baike.third_platfroms;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.m1905.baike.R;
import com.m1905.baike.third_platfroms.common.Util;
import com.m1905.baike.third_platfroms.entity.ShareParams;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;

/**
 * <p>
 * 第三方平台:微信登陆和分享
 */
public class WechatPlatfrom {
    /**
     * Width and height in pixels of the thumbnail scaled from a shared image.
     */
    private static final int THUMB_SIZE = 150;
    IWXAPI api;
    WXMediaMessage wxMediaMessage;
    private Activity context;
    private IWXAPIEventHandler iwxapiEventHandler;
    /**
     * Set by share and read by handler when it builds the request.
     */
    int scene;

    public WechatPlatfrom(Activity context) {
        this.context = context;
    }

    /**
     * A Handler made with no Looper argument binds to the looper of the thread that constructs
     * this object.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // A message that arrives with no built message is dropped.
                    if (wxMediaMessage != null) {
                        if (msg.obj != null) {
                            // A bitmap in msg.obj, which the no-image page share supplies,
                            // replaces any thumbnail already set.
                            wxMediaMessage.thumbData = Util.bmpToByteArray(((Bitmap) msg.obj), true);
                        }
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The transaction is two millisecond timestamps concatenated, one taken
                        // here and one inside buildTransaction.
                        req.transaction = buildTransaction("" + System.currentTimeMillis());
                        req.message = wxMediaMessage;
                        req.scene = scene;
                        api.sendReq(req);
                    }
                    break;
            }

        }
    };

    /**
     * Compresses the bitmap as PNG, a lossless format, so the quality value of 100 has no effect.
     * When needRecycle is true, the caller must not use bmp afterwards.
     */
    private byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            // A failed close is only logged, because the bytes have already been copied out.
            e.printStackTrace();
        }
        return result;
    }

    final String buildTransaction(final String type) {
        // A null type yields the timestamp alone; otherwise the timestamp is appended to the type.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 封装相关数据
     *
     * @param shareParams 分享参数
     */
    private void getMsg(ShareParams shareParams) {
        wxMediaMessage = new WXMediaMessage();
        switch (shareParams.getShareType()) {
            case 1://分享文本信息
                Message msgPlainText = Message.obtain(handler, 1);
                WXTextObject textObj = new WXTextObject();
                textObj.text = shareParams.getText();
                wxMediaMessage.mediaObject = textObj;
                wxMediaMessage.title = shareParams.getTitle();
                wxMediaMessage.description = shareParams.getText();
                handler.sendMessage(msgPlainText);
                break;
            case 2://分享图片
                // Declared final so the worker thread can post it once the image is ready.
                final Message msgPlainImage = Message.obtain(handler, 1);
                // The image is fetched off the main thread; one that can't be read sends nothing.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bmp = null;
                        try {
                            URL url = new URL(shareParams.getImageUrl());
                            bmp = BitmapFactory.decodeStream(url.openStream());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (bmp == null) {
                            return;
                        }
                        WXImageObject imgObj = new WXImageObject(bmp);
                        wxMediaMessage.mediaObject = imgObj;

                        // The thumbnail is forced to 150 by 150, ignoring aspect ratio. The full
                        // bitmap is recycled after the image object and thumbnail have been made
                        // from it.
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                        bmp.recycle();
                        wxMediaMessage.title = shareParams.getTitle();
                        wxMediaMessage.description = shareParams.getText();
                        wxMediaMessage.thumbData = bmpToByteArray(thumbBmp, true);
                        // msg.obj stays null here, so the handler keeps the thumbnail set just
                        // above.
                        handler.sendMessage(msgPlainImage);
                    }
                }).start();
                break;
            case 3://分享网页
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = shareParams.getSiteUrl();
                wxMediaMessage.mediaObject = webpage;
                wxMediaMessage.title = shareParams.getTitle();
                wxMediaMessage.description = shareParams.getText();
                if (shareParams.getImageUrl() == null) {
                    // With no image URL, the launcher icon is scaled to 100 by 100 and passed in
                    // msg.obj, so the handler uses it as the thumbnail.
                    Bitmap bmpPlainUrl = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
                    Message msgPlainUrl = Message.obtain(handler, 1);
                    msgPlainUrl.obj = Bitmap.createScaledBitmap(bmpPlainUrl, 100, 100, true);//分享网页时，发信息时把bmpPlainUrl的规格变下。
                    handler.sendMessage(msgPlainUrl);
                    bmpPlainUrl.recycle();
                } else {
                    // Fetching the image is handed to Util along with this handler.
                    Util.getLocalOrNetBitmap(handler, shareParams.getImageUrl(), 2);
                }
                break;
        }

    }

    /**
     * Requires regist to have run, since api is used directly.
     */
    private boolean isPlatEnable() {
        return api.isWXAppInstalled() && api.isWXAppSupportAPI();
    }

    public IWXAPIEventHandler getIwxapiEventHandler() {
        return iwxapiEventHandler;
    }

    public void login() {
        if (!isPlatEnable()) {
            Toast.makeText(context, "微信未安装或版本不支持", Toast.LENGTH_SHORT).show();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state value is returned with the authorization response.
        req.state = "com.m1905.baike";
        api.sendReq(req);
    }

    public void regist(String appId) {
        // The true argument asks the SDK to check the app's signature.
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
    }

    public void setIwxapiEventHandler(IWXAPIEventHandler iwxapiEventHandler) {
        this.iwxapiEventHandler = iwxapiEventHandler;
        // The activity's current intent is passed to the SDK right away, so a WeChat result
        // already carried in it reaches the handler.
        api.handleIntent(context.getIntent(), iwxapiEventHandler);
    }

    public void share(ShareParams shareParams, int scene) {
        if (!isPlatEnable()) {
            Toast.makeText(context, "微信未安装或版本不支持", Toast.LENGTH_SHORT).show();
            return;
        }
        // A null shareParams is ignored without any message, after the availability check has
        // passed.
        if (shareParams != null) {
            this.scene = scene;
            getMsg(shareParams);
        }
    }

    public void unregisterApp() {
        // Requires regist to have created api.
        api.unregisterApp();
    }
}
