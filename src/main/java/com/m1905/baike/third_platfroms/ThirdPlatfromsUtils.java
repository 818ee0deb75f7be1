/*
 * Puts QQ, WeChat and Weibo login and sharing, plus a Douban login screen, behind one object, and
 * routes each platform's callbacks into the login, info and share listeners the caller sets.
 * newInstance keeps a single static instance and replaces it whenever a different Activity asks
 * for one. registPlatformes must run before login, share or the result forwarders, because those
 * use the platform objects it creates. WeChat login is split in two: loginWeCha posts an
 * authorization code on the "wechatCode" RxBus topic, and the subscriber set up during
 * registration exchanges it for a token on an IO thread and reports back on the main thread. The
 * QQ and WeChat profile lookups work the same way and keep their latest request in subscription,
 * which unregist cancels along with the bus registration.
 */
package com.m1905.baike.third_platfroms;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.parser.GsonUtils;
import com.m1905.baike.third_platfroms.callback.IInfoListener;
import com.m1905.baike.third_platfroms.callback.ILoginListener;
import com.m1905.baike.third_platfroms.callback.IShareListener;
import com.m1905.baike.third_platfroms.common.Util;
import com.m1905.baike.third_platfroms.entity.PlatformsInfo;
import com.m1905.baike.third_platfroms.entity.PlatformsTokenInfo;
import com.m1905.baike.third_platfroms.entity.QQInfoBean;
import com.m1905.baike.third_platfroms.entity.ShareParams;
import com.m1905.baike.third_platfroms.entity.TencentToken;
import com.m1905.baike.third_platfroms.entity.WechatInfoBean;
import com.m1905.baike.third_platfroms.entity.WechatTokenBean;
import com.sina.weibo.sdk.api.a.f;
import com.sina.weibo.sdk.auth.b_2;
import com.sina.weibo.sdk.auth.c;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class ThirdPlatfromsUtils {

    //腾讯平台登录回调的UIListener
    IUiListener loginiUiListener;
    //腾讯平台分享之后回调的uiListener
    private IUiListener shareiUiListener;
    //新浪微博分享回调，用于响应从新浪微博界面返回到当前Activity
    private SinaWeiboShareResponseListener sinaWeiboShareResponseListener;
    //新浪微博登录的返回，授权成功的监听
    private c weiboAuthListener;
    //分享内容
    private ShareParams shareParams;
    //登录回调
    ILoginListener loginListener;
    //获取信息的接口信息
    IInfoListener IInfoListener;
    //分享回调
    IShareListener shareListener;

    /**
     * Created by showProgress and closed by hideProgress from the network callbacks; while it is
     * null, hideProgress does nothing.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Shared instance handed out by newInstance; it is kept only while the same Activity reference
     * keeps asking for it.
     */
    private static ThirdPlatfromsUtils thirdPlatfromsUtils;
    //腾讯平台类
    private TencentPlatfrom tencentPlatfrom;
    //新浪微博平台类
    private SinaWeiboPlatfrom sinaWeiboPlatfrom;
    //微信平台
    private WechatPlatfrom wechatPlatfrom;
    //当前请求的订阅
    Subscription subscription;

    /**
     * Activity given to newInstance; it is used to register the SDKs, to read manifest meta-data
     * for app ids and to start the Douban screen.
     */
    private Activity context;

    /**
     * Observable returned by the RxBus registration; it is kept so unregist can hand the same
     * object back when unregistering the "wechatCode" topic.
     */
    private Observable rxBus;

    private boolean isRequest;


    /**
     * Only newInstance creates instances, and nothing is registered here, so callers must still
     * call registPlatformes on the returned object.
     */
    private ThirdPlatfromsUtils(Activity context) {
        this.context = context;
    }


    /**
     * 注册各第三方平台
     */
    public void registPlatformes() {
        // Each platform is set up only while its field is null, so repeated calls on one instance
        // create the listeners and the bus subscription just once.
        if (tencentPlatfrom == null) {
            tencentPlatfrom = new TencentPlatfrom(context);
            // The QQ id is read from meta-data as an int and turned into a String by appending "",
            // e.g. 12345 becomes "12345".
            tencentPlatfrom.registTencent(Util.getAppInfo(context).metaData.getInt("TENCENT_ID") + "");
            loginiUiListener = new TencentLoginUiListener(this);
            shareiUiListener = new TencentShareUiListener(this);
        }
        if (sinaWeiboPlatfrom == null) {
            sinaWeiboPlatfrom = new SinaWeiboPlatfrom(context);
            // The share response listener is passed in at registration because Weibo share results
            // come back later through onNewIntent rather than through share itself.
            sinaWeiboShareResponseListener = new SinaWeiboShareResponseListener(this);
            sinaWeiboPlatfrom.regist(Util.getAppInfo(context).metaData.getInt("WEIBO_ID") + "", sinaWeiboShareResponseListener);
            weiboAuthListener = new AuthListener(this);
        }
        if (wechatPlatfrom == null) {
            wechatPlatfrom = new WechatPlatfrom(context);
            // Unlike the QQ and Weibo ids, the WeChat id is read from meta-data as a String.
            wechatPlatfrom.regist(Util.getAppInfo(context).metaData.getString("WECHAT_ID"));
            // onReq only logs the request type and onResp is empty; the token exchange below is
            // driven by the bus, not by this handler.
            wechatPlatfrom.setIwxapiEventHandler(new IWXAPIEventHandler() {
                @Override
                public void onReq(BaseReq baseReq) {
                    Log.e("token", "----------------->" + ((SendAuth.Req) baseReq).getType());
                }

                @Override
                public void onResp(BaseResp baseResp) {
                }
            });
            try {

                Log.e("registPlatformes", "----------------------->");

                // 收到微信授权码后换取token
                rxBus = RxBus.get().register("wechatCode", String.class);
                // Each code posted on the topic starts its own token request and replaces
                // subscription with it.
                rxBus.subscribe(new Action1<String>() {
                    @Override
                    public void call(String code) {

                        // defer postpones the blocking HTTP call until subscription, so it runs on
                        // the IO scheduler. An IOException becomes an error event, and the
                        // callbacks are delivered on the main thread.
                        subscription = Observable.defer(new Func0<Observable<WechatTokenBean>>() {
                            @Override
                            public Observable<WechatTokenBean> call() {
                                try {
                                    return Observable.just(GsonUtils.format(geWechatTokenString(code), WechatTokenBean.class));
                                } catch (IOException e) {
                                    return Observable.error(e);
                                }
                            }
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<WechatTokenBean>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                        // On any error the progress dialog is closed and the login
                                        // listener, if set, gets the Throwable tagged as WeChat.
                                        hideProgress();

                                        if (loginListener != null) {
                                            loginListener.onLoginFailure(e, TYPE_WECHAT);
                                        }
                                    }

                                    @Override
                                    public void onNext(WechatTokenBean wechatTokenBean) {
                                        // If parsing yields null, nothing is reported and the
                                        // dialog stays as it is.
                                        if (wechatTokenBean != null) {
                                            hideProgress();
                                            PlatformsTokenInfo tokenInfo = new PlatformsTokenInfo();
                                            tokenInfo.setToken(wechatTokenBean.getAccess_token());
                                            tokenInfo.setOpenid(wechatTokenBean.getOpenid());
                                            // WeChat gives no remind value, so it is left blank.
                                            // The numeric expiry is turned into text, e.g. 7200
                                            // becomes "7200".
                                            tokenInfo.setRemind_in("");
                                            tokenInfo.setExpires_in(wechatTokenBean.getExpires_in() + "");
                                            tokenInfo.setPlatform(TYPE_WECHAT);
                                            if (loginListener != null) {
                                                loginListener.onLoginSucess(tokenInfo, TYPE_WECHAT);
                                            }
                                        }
                                    }
                                });

                    }
                });
            } catch (Exception e) {
                // A failure while setting up the bus subscription is reported as a WeChat login
                // failure, but only if a login listener is already set at this point.
                if (loginListener != null) {
                    loginListener.onLoginFailure(e, TYPE_WECHAT);
                }
            }
        }
    }

    /**
     * This has an effect only after registPlatformes has subscribed the topic on the current
     * instance; the token result then arrives through loginListener.
     */
    public void loginWeCha(String code) {
        RxBus.get().post("wechatCode", code);
    }

    /**
     * Activities are compared by reference, so a new Activity object, even of the same class, gets
     * a fresh and unregistered instance.
     */
    public static ThirdPlatfromsUtils newInstance(Activity context) {
        // 每个界面一个实例，同一界面再次调用时沿用已注册的平台
        if (thirdPlatfromsUtils == null || thirdPlatfromsUtils.context != context) {
            thirdPlatfromsUtils = new ThirdPlatfromsUtils(context);
        }
        return thirdPlatfromsUtils;
    }

    /**
     * 第三方登录，同时需要初始化该类的上下文
     *
     * @param type 1 腾讯平台QQ
     *             2 微信平台WeChat
     *             3 新浪微博
     *             4 豆瓣
     */
    public void login(int type) {

        // Unknown type codes are ignored. QQ and Weibo report back through the listeners made in
        // registPlatformes, and Douban opens ThirdDoubanActivity instead of using an SDK.
        switch (type) {
            case TYPE_TENCENT:
                isRequest = false;
                tencentPlatfrom.login(loginiUiListener);
                break;
            case TYPE_WECHAT:
                isRequest = false;
                wechatPlatfrom.login();
                break;
            case TYPE_WEIBO:
                sinaWeiboPlatfrom.login(weiboAuthListener);
                break;
            case TYPE_DOUBAN:
                context.startActivity(new Intent(context, ThirdDoubanActivity.class));
                break;
        }

    }


    /**
     * 登出，同时需要初始化该类的上下文
     */
    public void logout(int type) {

        // Only QQ has a logout step; WeChat, Weibo and any other code do nothing.
        switch (type) {
            case TYPE_TENCENT:
                tencentPlatfrom.logout();
                break;
            case TYPE_WECHAT:
                break;
            case TYPE_WEIBO:
                break;
        }


    }

    /**
     * 分享内容,分享的类型要在分享的分享功能界面定义
     */
    public void setShareParams(ShareParams shareParams) {
        // Stored and read by every later share call until it is replaced.
        this.shareParams = shareParams;
    }

    /**
     * @param type      分享平台的类型
     * @param shareType 微信分享时传入的分享类型
     */
    public void share(Activity activity, int type, int shareType) {

        // shareType is passed on only for WeChat. QQ results come back through
        // TencentShareUiListener and Weibo results through SinaWeiboShareResponseListener, while
        // Douban and unknown codes are ignored.
        switch (type) {
            case TYPE_TENCENT:
                tencentPlatfrom.share(activity, shareParams, shareiUiListener);
                break;
            case TYPE_WEIBO:
                sinaWeiboPlatfrom.share(activity, shareParams);
                break;
            case TYPE_WECHAT:
                wechatPlatfrom.share(shareParams, shareType);
                break;
        }
    }

    /**
     * 将onActivityResult转交给腾讯平台和新浪微博平台处理
     */
    public void initOnActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is given to both platforms and each SDK picks out its own; the host
        // Activity has to forward its onActivityResult here.
        tencentPlatfrom.initOnActiviyResult(requestCode, resultCode, data);
        sinaWeiboPlatfrom.initonActivityResult(requestCode, resultCode, data);
    }

    /**
     * 用于新浪微博在微博界面返回APP回调之后的实现
     * intent : 为回调之后 data
     */
    public void onNewIntent(Activity activity, Intent intent) {
        // The host Activity must forward its onNewIntent here for Weibo share results to reach
        // shareListener.
        sinaWeiboPlatfrom.onNewIntent(activity, intent);
    }

    public void getInfo(final Activity context, final int type, final String token, final String openid) {
    }

    public void getQQInfos(final String token, final String appId, final String openId) {

        // This replaces any earlier subscription, so unregist can cancel only the most recent
        // request.
        subscription = Observable.defer(new Func0<Observable<QQInfoBean>>() {
            @Override
            public Observable<QQInfoBean> call() {
                try {
                    return Observable.just(GsonUtils.format(getQQInfo(token, appId, openId), QQInfoBean.class));
                } catch (IOException e) {
                    return Observable.error(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<QQInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors close the dialog and are reported through IInfoListener tagged as
                        // QQ.
                        hideProgress();
                        IInfoListener.onInfoFailure(e, TYPE_TENCENT);
                    }

                    @Override
                    public void onNext(QQInfoBean qqInfoBean) {
                        hideProgress();
                        // The avatar comes from the figureurl_qq_1 field, the open id from the
                        // caller's argument rather than the response, and the gender is turned
                        // into text.
                        PlatformsInfo tencentInfo = new PlatformsInfo();
                        tencentInfo.setPlatform(TYPE_TENCENT);
                        tencentInfo.setHeadimgurl(qqInfoBean.getFigureurl_qq_1());
                        tencentInfo.setNickName(qqInfoBean.getNickname());
                        tencentInfo.setOpenId(openId);
                        tencentInfo.setSex(qqInfoBean.getGender() + "");
                        IInfoListener.onInfoSucess(tencentInfo, TYPE_TENCENT);
                    }
                });
    }

    public void getWeChaInfos(final String token, final String openId) {

        // Same defer, IO and main-thread pattern as the QQ lookup, so the blocking request never
        // runs on the caller's thread.
        subscription = Observable.defer(new Func0<Observable<WechatInfoBean>>() {
            @Override
            public Observable<WechatInfoBean> call() {
                try {
                    return Observable.just(GsonUtils.format(getWeChaInfo(token, openId), WechatInfoBean.class));
                } catch (IOException e) {
                    return Observable.error(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WechatInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        IInfoListener.onInfoFailure(e, TYPE_WECHAT);
                    }

                    @Override
                    public void onNext(WechatInfoBean wechatInfoBean) {
                        hideProgress();
                        // Here the open id is taken from the response, and the numeric sex is
                        // turned into text, e.g. 1 becomes "1".
                        PlatformsInfo wechatInfo = new PlatformsInfo();
                        wechatInfo.setPlatform(TYPE_WECHAT);
                        wechatInfo.setHeadimgurl(wechatInfoBean.getHeadimgurl());
                        wechatInfo.setNickName(wechatInfoBean.getNickname());
                        wechatInfo.setOpenId(wechatInfoBean.getOpenid());
                        wechatInfo.setSex(wechatInfoBean.getSex() + "");
                        IInfoListener.onInfoSucess(wechatInfo, TYPE_WECHAT);
                    }
                });
    }

    final String getQQInfo(String access_token, String oauth_consumer_key, String openid) throws IOException {
        // Cancelling by tag first means repeated lookups leave at most one request with this tag
        // running in the shared client.
        OkHttpUtils.getInstance().cancel("Mine.Info.QQ");
        // The app id sent as oauth_consumer_key is read again from meta-data, not taken from the
        // caller.
        StringBuffer sb = new StringBuffer("https://graph.qq.com/");
        sb.append("user/get_user_info?access_token=" + access_token +
                "&oauth_consumer_key=" + Util.getAppInfo(context).metaData.getInt("TENCENT_ID")
                + "&openid=" + openid);

        // The tag is what lets the cancel call above find this request; the headers come from the
        // application object.
        Request request = new Request.Builder().tag("Mine.Info.QQ").get().url(sb.toString()).headers(BaseApplication.getInstance().getHeaders()).build();
        // execute blocks until the response arrives, so this must run off the main thread, which
        // the deferred IO callers ensure.
        Response response = OkHttpUtils.getInstance().getClient().newCall(request).execute();
        // A non-2xx status closes the body and throws an IOException, which the caller turns into
        // an error event.
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }
        // string() reads the whole body and closes it; the JSON is parsed by the caller.
        return response.body().string();
    }

    final String getWeChaInfo(String access_token, String open_id) throws IOException {
        // Same pattern as getQQInfo, with its own tag so that QQ and WeChat lookups do not cancel
        // each other.
        OkHttpUtils.getInstance().cancel("Mine.Info.WeCha");
        StringBuffer sb = new StringBuffer("https://api.weixin.qq.com/");
        sb.append("sns/userinfo?access_token=" + access_token + "&openid=" + open_id);

        Request request = new Request.Builder().tag("Mine.Info.WeCha").get().url(sb.toString()).headers(BaseApplication.getInstance().getHeaders()).build();
        Response response = OkHttpUtils.getInstance().getClient().newCall(request).execute();
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }
        return response.body().string();
    }


    /**
     * 获取微信的token，需要在另起一个线程当中
     *
     * @param code 微信授权码
     * @return 返回的token数据
     * @throws IOException 请求失败时抛出
     */
    final String geWechatTokenString(String code) throws IOException {
        // The request combines the app id and the secret from meta-data with the given code and
        // grant_type authorization_code. The caller parses the JSON into WechatTokenBean.
        OkHttpUtils.getInstance().cancel("Mine.login.WeCha");
        Log.e("geWechatTokenString", "----------------------->");
        StringBuffer sb = new StringBuffer("https://api.weixin.qq.com/");
        sb.append("sns/oauth2/access_token?appid=" +
                Util.getAppInfo(context).metaData.getString("WECHAT_ID") + "&secret="
                + Util.getAppInfo(context).metaData.getString("WECHAT_SECRET") + "&code=" +
                code + "&grant_type=authorization_code");
        Request request = new Request.Builder().tag("Mine.login.WeCha").get().url(sb.toString()).headers(BaseApplication.getInstance().getHeaders()).build();
        Response response = OkHttpUtils.getInstance().getClient().newCall(request).execute();
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }
        return response.body().string();
    }

    public void setLoginListener(ILoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public void setIInfoListener(IInfoListener IInfoListener) {
        this.IInfoListener = IInfoListener;
    }

    public void setShareListener(IShareListener shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * Each call makes a new dialog and overwrites the field, so hideProgress closes only the most
     * recent one. Touches outside the dialog do not close it.
     */
    private void showProgress(Context context, String text) {
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage(text);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    /**
     * Called from main-thread callbacks, so the dialog is closed on the UI thread.
     */
    final void hideProgress() {
        if (mProgressDialog != null)
            mProgressDialog.cancel();
    }

    public void unregist() {
        // The host should call this when it is done with the instance, so the bus stops delivering
        // codes and a pending request stops.
        RxBus.get().unregister("wechatCode", rxBus);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

    }

    /**
     * Platform codes shared by login, logout, share and every listener callback.
     */
    public static final int TYPE_TENCENT = 1;
    public static final int TYPE_WECHAT = 2;
    public static final int TYPE_WEIBO = 3;
    public static final int TYPE_DOUBAN = 4;
    public static final int SUC = 1;
    public static final int FAI = 2;

    // 新浪微博登录授权回调
    static class AuthListener implements c {
        /**
         * Weibo login callback; it reads loginListener from the owning instance at callback time,
         * so a listener set after registration is still reached.
         */
        final ThirdPlatfromsUtils utils;

        AuthListener(ThirdPlatfromsUtils thirdPlatfromsUtils) {
            this.utils = thirdPlatfromsUtils;
        }

        /**
         * Cancellation is reported as a Weibo failure with a null cause.
         */
        @Override
        public void onCancel() {
            if (utils.loginListener != null) {
                utils.loginListener.onLoginFailure(null, ThirdPlatfromsUtils.TYPE_WEIBO);
            }
        }

        @Override
        public void onComplete(Bundle bundle) {
            // The object is built from the result bundle. When a() returns true, b(), c() and d()
            // fill the open id, token and expiry; otherwise the bundle's "code" string is reported
            // as the failure cause.
            b_2 mAccessToken = b_2.a(bundle);
            if (mAccessToken.a()) {
                PlatformsTokenInfo tokenInfo = new PlatformsTokenInfo();
                tokenInfo.setPlatform(ThirdPlatfromsUtils.TYPE_WEIBO);
                tokenInfo.setOpenid(mAccessToken.b());
                tokenInfo.setToken(mAccessToken.c());
                tokenInfo.setExpires_in(mAccessToken.d() + "");
                tokenInfo.setRemind_in("");
                if (utils.loginListener != null) {
                    utils.loginListener.onLoginSucess(tokenInfo, ThirdPlatfromsUtils.TYPE_WEIBO);
                }
            } else {
                String code = bundle.getString("code");
                if (utils.loginListener != null) {
                    utils.loginListener.onLoginFailure(code, ThirdPlatfromsUtils.TYPE_WEIBO);
                }
            }
        }

        /**
         * SDK exceptions are passed to the login listener as the failure cause.
         */
        @Override
        public void onWeiboException(WeiboException e) {
            if (utils.loginListener != null) {
                utils.loginListener.onLoginFailure(e, ThirdPlatfromsUtils.TYPE_WEIBO);
            }
        }
    }

    // 新浪微博分享结果回调
    public static class SinaWeiboShareResponseListener implements f {

        /**
         * Weibo share callback; it reads shareListener from the owning instance each time a
         * response arrives.
         */
        final ThirdPlatfromsUtils utils;


        public SinaWeiboShareResponseListener(ThirdPlatfromsUtils thirdPlatfromsUtils) {
            this.utils = thirdPlatfromsUtils;
        }

        @Override
        public void onResponse(com.sina.weibo.sdk.api.a.c response) {
            if (response != null && utils.shareListener != null) {
                // Status 0 means success, 1 cancel and 2 failure. Any other value, a null response
                // or a missing listener produces no callback.
                switch (response.b) {
                    case 0:
                        utils.shareListener.shareSucess();
                        break;
                    case 1:
                        utils.shareListener.shareCancel();
                        break;
                    case 2:
                        utils.shareListener.shareFailure();
                        break;
                }
            }
        }
    }

    // 腾讯QQ登录回调
    public static class TencentLoginUiListener implements IUiListener {
        /**
         * QQ login callback; the result is turned into the common token type before it reaches
         * loginListener.
         */
        final ThirdPlatfromsUtils utils;

        public TencentLoginUiListener(ThirdPlatfromsUtils thirdPlatfromsUtils) {
            this.utils = thirdPlatfromsUtils;
        }

        @Override
        public void onCancel() {
            if (utils.loginListener != null) {
                utils.loginListener.onLoginFailure(null, ThirdPlatfromsUtils.TYPE_TENCENT);
            }
        }

        @Override
        public void onComplete(Object o) {
            // The result is cast to JSONObject and mapped to TencentToken. A null bean or any
            // exception, including a failed cast, is reported as the string "onComplete error".
            try {
                TencentToken tencentToken = Util.jsonToBean(((JSONObject) o).toString(), TencentToken.class);
                if (tencentToken != null) {
                    PlatformsTokenInfo tokenInfo = new PlatformsTokenInfo();
                    tokenInfo.setOpenid(tencentToken.getOpenid());
                    tokenInfo.setToken(tencentToken.getAccess_token());
                    tokenInfo.setPlatform(ThirdPlatfromsUtils.TYPE_TENCENT);
                    // The expiry is turned into text, e.g. 7776000 becomes "7776000", and remind
                    // stays blank as on the other platforms.
                    tokenInfo.setExpires_in(tencentToken.getExpires_in()+ "");
                    tokenInfo.setRemind_in("");
                    if (utils.loginListener != null) {
                        utils.loginListener.onLoginSucess(tokenInfo, ThirdPlatfromsUtils.TYPE_TENCENT);
                    }
                } else {
                    if (utils.loginListener != null) {
                        utils.loginListener.onLoginFailure("onComplete error", ThirdPlatfromsUtils.TYPE_TENCENT);
                    }
                }
            } catch (Exception e) {
                if (utils.loginListener != null) {
                    utils.loginListener.onLoginFailure("onComplete error", ThirdPlatfromsUtils.TYPE_TENCENT);
                }
            }
        }

        /**
         * SDK errors pass the UiError itself as the failure cause.
         */
        @Override
        public void onError(UiError uiError) {
            if (utils.loginListener != null) {
                utils.loginListener.onLoginFailure(uiError, ThirdPlatfromsUtils.TYPE_TENCENT);
            }
        }
    }

    // 腾讯QQ分享回调
    public static class TencentShareUiListener implements IUiListener {
        /**
         * QQ share callback; cancel, complete and error map one-to-one onto shareCancel,
         * shareSucess and shareFailure, and the result payload is not read.
         */
        final ThirdPlatfromsUtils utils;

        public TencentShareUiListener(ThirdPlatfromsUtils thirdPlatfromsUtils) {
            this.utils = thirdPlatfromsUtils;
        }

        @Override
        public void onCancel() {
            if (utils.shareListener != null) {
                utils.shareListener.shareCancel();
            }
        }

        @Override
        public void onComplete(Object o) {
            if (utils.shareListener != null) {
                utils.shareListener.shareSucess();
            }
        }

        @Override
        public void onError(UiError uiError) {
            if (utils.shareListener != null) {
                utils.shareListener.shareFailure();
            }
        }
    }
}
