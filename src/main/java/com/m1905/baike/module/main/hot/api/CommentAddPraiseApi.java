/*
 * Sends a praise request for one comment, identified by weiboid, and hands the parsed Praise to a
 * view on the Android main thread. request unsubscribes any earlier call, then defers the blocking
 * getCommentPraiseResString onto the io scheduler. That method DES2-encrypts the query, cancels
 * any in-flight call tagged "Hot.Comment.Praise" and executes a GET. Success goes to
 * showCommentAddPraiseResult and an IOException to showAddPraiseError. The subscription field
 * links request and unsubscribe.
 */
package com.m1905.baike.module.main.hot.api;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.Praise;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.main.hot.impl.ICommentAddPraiseView;
import com.m1905.baike.parser.GsonUtils;
import com.m1905.baike.util.DES2;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * 添加 times 点赞数
 */
public class CommentAddPraiseApi implements ICommentAddPraiseApi {

    /**
     * Gets both callbacks on the main thread; errors use the same method name as the content
     * praise view.
     */
    ICommentAddPraiseView iCommentAddPraiseView;

    private Subscription subscription;

    public CommentAddPraiseApi(ICommentAddPraiseView iCommentAddPraiseView) {
        this.iCommentAddPraiseView = iCommentAddPraiseView;
    }

    /**
     * Runs synchronously. The query pairs usercode, token, weiboid and opt are encrypted as one
     * string and URL-encoded into the request parameter, so the server sees no plain field names.
     */
    final String getCommentPraiseResString(final String userCode, final String token, final String weiboid, final String opt) throws IOException {
        StringBuffer requestUrl = new StringBuffer("http://api.example/Commentwiki/addPraise")
                .append("?request=" + URLEncoder.encode(DES2.encrypt("usercode=" + userCode + "&token=" + token + "&weiboid=" +
                         weiboid + "&opt=" + opt), "UTF-8"));


        // Tag 请求标签
        OkHttpUtils.getInstance().cancel("Hot.Comment.Praise");


        Request request = new Request.Builder()
                .tag("Hot.Comment.Praise")
                .get()
                .url(requestUrl.toString())
                .headers(BaseApplication.getInstance().getHeaders())
                .build();

        // Blocks until the reply arrives; a non-2xx status closes the body and throws, so no
        // half-read body reaches the parser.
        Response response = OkHttpUtils.getInstance().getClient().newCall(request).execute();
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }

        return response.body().string();
    }

    @Override
    public Subscription request(final String userCode, final String token, final String weiboid, final String opt) {
        // 请求前 取消订阅
        unsubscribe();

        // defer makes the network call happen only when subscribed, on the io scheduler; an
        // IOException becomes an error emission and reaches onError instead of being thrown from
        // call().
        subscription = Observable.defer(new Func0<Observable<Praise>>() {
            @Override
            public Observable<Praise> call() {

                Observable<Praise> observable;

                try {
                    observable = Observable.just(GsonUtils.format(getCommentPraiseResString(userCode, token, weiboid, opt), Praise.class));
                } catch (IOException e) {
                    observable = Observable.error(e);
                }

                return observable;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Praise>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iCommentAddPraiseView.showAddPraiseError(e);
                    }

                    @Override
                    public void onNext(Praise praise) {
                        iCommentAddPraiseView.showCommentAddPraiseResult(praise);
                    }
                });
        return subscription;
    }

    @Override
    public void unsubscribe() {
        // Guarded because no subscription exists before the first request; after this the view
        // gets no further callbacks from the old call.
        if (subscription != null) subscription.unsubscribe();
    }
}
