/*
 * Fetches one page of comments for a content item and passes the parsed HotVideoComment to a view.
 * The request method ends the previous subscription and defers a blocking OkHttp call to the io
 * scheduler. It parses the body with GsonUtils.format and delivers the page or the error on the
 * Android main thread. A four-argument overload fills in a page size of 15.
 */
package com.m1905.baike.module.main.hot.api;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.HotVideoComment;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.main.hot.impl.IHotVideoCommentView;
import com.m1905.baike.parser.GsonUtils;

import java.io.IOException;

import okhttp3.Request;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class HotVideoCommentApi implements IHotVideoCommentApi {
    private Subscription subscription;
    /**
     * Receives each comment page or the error, on the main thread.
     */
    IHotVideoCommentView iHotVideoCommentView;

    public HotVideoCommentApi(IHotVideoCommentView iHotVideoCommentView) {
        this.iHotVideoCommentView = iHotVideoCommentView;
    }

    /**
     * Appends each value as given into the query, for example userCode u, id 42, type 1, pi 2 and
     * ps 15 give ?usercode=u&contentid=42&type=1&pi=2&ps=15.
     */
    final String getHotVideoDetailString(String userCode, String id, String type, int pi, int ps) throws IOException {
        StringBuffer builder = new StringBuffer("http://wiki-api.example/Commentwiki/commentList")
                .append("?usercode=" + userCode)
                .append("&contentid=" + id)
                .append("&type=" + type)
                .append("&pi=" + pi)
                .append("&ps=" + ps);
        // Runs before the new call exists, so only earlier comment calls under this tag are
        // targeted.
        OkHttpUtils.getInstance().cancel("Hot.Video.Comment");

        final okhttp3.Response response = OkHttpUtils.getInstance().getClient().newCall(new Request.Builder().tag("Hot.Video.Comment").get().url(builder.toString()).headers(BaseApplication.getInstance().getHeaders()).build()).execute();

        if (!response.isSuccessful()) {
            // Closes the whole response, which also closes its body, before turning the status
            // into an IOException.
            response.close();
            throw new IOException("Unexpected code " + response);
        }

        return response.body().string();
    }

    /**
     * Fixes the page size at 15; the interface declares only the five-argument form, so callers
     * holding IHotVideoCommentApi must pass ps.
     */
    public Subscription request(final String userCode, final String id, final String type, final int pi) {
        return request(userCode, id, type, pi, 15);
    }

    @Override
    public Subscription request(final String userCode, final String id, final String type, final int pi, final int ps) {
        // Requesting page 2 ends the subscription for page 1, so only the newest page's outcome
        // reaches the view.
        unsubscribe();
        subscription = Observable.defer(new Func0<Observable<HotVideoComment>>() {
            @Override
            public Observable<HotVideoComment> call() {
                Observable<HotVideoComment> observable;
                try {
                    // Fetch and parse both run inside defer on the io scheduler; an IOException
                    // from either becomes an error emission.
                    observable = Observable.just(GsonUtils.format(getHotVideoDetailString(userCode, id, type, pi, ps), HotVideoComment.class));
                } catch (IOException e) {
                    observable = Observable.error(e);
                }
                return observable;
            }
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HotVideoComment>() {
                    // One page is emitted and then the stream completes, so completion needs no
                    // handling.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        iHotVideoCommentView.showHotVideoCommentError(e);
                    }

                    @Override
                    public void onNext(HotVideoComment result) {
                        iHotVideoCommentView.showHotVideoComment(result);
                    }
                });

        return subscription;
    }

    /**
     * The field is not cleared, so a second call unsubscribes the same ended subscription.
     */
    @Override
    public void unsubscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
