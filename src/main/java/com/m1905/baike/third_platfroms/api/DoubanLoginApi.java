/*
 * Logs in with a path and query string and passes the parsed User, or the error, to the view.
 * request wraps the blocking fetch in Observable.defer, so it runs on the io scheduler only once
 * subscribed, and results arrive on the main thread. getDoubanLoginString first cancels any call
 * still carrying the same tag, so only the newest login request keeps running.
 */
package com.m1905.baike.third_platfroms.api;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.User;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.parser.GsonUtils;
import com.m1905.baike.third_platfroms.impl.IDoubanLoginView;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * 用网页授权得到的mauth登录（/Member/otherLogin）
 */
public class DoubanLoginApi {

    IDoubanLoginView iDoubanLoginView;

    public DoubanLoginApi(IDoubanLoginView iDoubanLoginView) {
        this.iDoubanLoginView = iDoubanLoginView;
    }

    /**
     * @param paramter 路径和参数，如 /Member/otherLogin?&mauth=xxx
     */
    final String getDoubanLoginString(String paramter) throws IOException {
        // Cancelling by tag aborts an earlier login still in progress; its execute then throws an
        // IOException, which that older subscription reports through showLoginError.
        OkHttpUtils.getInstance().cancel("Mine.DoubanLogin");
        // The tag is what cancel matches; the request headers come from BaseApplication.
        Request request = new Request.Builder()
                .tag("Mine.DoubanLogin")
                .get()
                .url("http://m.mapps.example" + paramter)
                .headers(BaseApplication.getInstance().getHeaders())
                .build();
        // execute blocks the current thread, which request has moved to Schedulers.io.
        Response response = OkHttpUtils.getInstance().getClient().newCall(request).execute();
        if (!response.isSuccessful()) {
            // The body is closed before throwing, so the failed response does not keep its
            // connection.
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }
        // string() reads the whole body and closes it.
        return response.body().string();
    }

    /**
     * The returned Subscription lets the caller stop the view callbacks, for example when the
     * screen closes.
     */
    public Subscription request(final String paramter) {
        // Deferring makes the network call happen at subscription on the io thread, not when
        // request is called.
        return Observable.defer(new Func0<Observable<User>>() {
            @Override
            public Observable<User> call() {
                try {
                    return Observable.just(GsonUtils.format(getDoubanLoginString(paramter), User.class));
                } catch (IOException e) {
                    // An IOException becomes an error emission, which reaches showLoginError on
                    // the main thread.
                    return Observable.error(e);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iDoubanLoginView.showLoginError(e);
                    }

                    @Override
                    public void onNext(User user) {
                        iDoubanLoginView.showLoginResult(user);
                    }
                });
    }
}
