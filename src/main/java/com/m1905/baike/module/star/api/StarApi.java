/*
 * Fetches a star's info over HTTP and hands the result to an IStarInfoView. request ends any
 * earlier subscription, then defers getStarInfo so the blocking call runs on the io scheduler. The
 * JSON is parsed into StarInfo with GsonUtils, and its data reaches showInfoView on the main
 * thread, while failures reach showInfoError. Only the latest subscription is kept, and
 * unsubscribe ends it.
 */
package com.m1905.baike.module.star.api;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.StarInfo;
import com.m1905.baike.ext.exception.ServerException;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.star.impl.IStarInfoView;
import com.m1905.baike.parser.GsonUtils;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class StarApi implements IStarApi {

    IStarInfoView infoView;

    public StarApi(IStarInfoView deatilView) {
        this.infoView = deatilView;
    }

    /**
     * Blocking GET that must run off the main thread. OkHttpUtils.cancel is called with the same
     * tag this request carries before the new call is built. A non-success status closes the body
     * and throws IOException. Otherwise the whole body is returned as a string.
     */
    final String getStarInfo(String starId) throws IOException {
        StringBuffer buf = new StringBuffer();
        buf.append("http://api.example/Starwiki/info");
        buf.append("?picWidth=170&picHeight=270");
        buf.append("&starid=").append(starId);
        OkHttpUtils.getInstance().cancel("Star.Info");
        Request request = new Request.Builder().tag("Star.Info").get().url(buf.toString()).headers(BaseApplication.getInstance().getHeaders()).build();
        Response response = OkHttpUtils.getInstance().getClient().newCall(request).execute();
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }
        return response.body().string();
    }

    private Subscription subscription;

    @Override
    public Subscription request(final String starId) {
        // Ends the previous subscription so its result no longer reaches the view once a new
        // request starts.
        unsubscribe();
        // defer postpones the network call until subscription, so it runs on the io scheduler set
        // below rather than on the calling thread.
        subscription = Observable.defer(new Func0<Observable<StarInfo.DataEntity>>() {
            @Override
            public Observable<StarInfo.DataEntity> call() {
                Observable<StarInfo.DataEntity> observable = null;
                try {
                    String json = getStarInfo(starId);
                    StarInfo starInfo = GsonUtils.format(json, StarInfo.class);
                    // A null parse result becomes a ServerException. Only IOException is caught in
                    // this block.
                    if (starInfo != null) {
                        observable = Observable.just(starInfo.getData());
                    } else {
                        observable = Observable.error(new ServerException());
                    }
                } catch (IOException e) {
                    observable = Observable.error(e);
                }
                return observable;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<StarInfo.DataEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                infoView.showInfoError(e);
            }

            @Override
            public void onNext(StarInfo.DataEntity doc) {
                infoView.showInfoView(doc);
            }
        });
        return subscription;
    }


    @Override
    public void unsubscribe() {
        // Does nothing before the first request. The field keeps the ended subscription, so later
        // calls just unsubscribe it again.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
