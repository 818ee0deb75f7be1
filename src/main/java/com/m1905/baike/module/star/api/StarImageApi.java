/*
 * Fetches one page of a star's photos over HTTP and hands it to an IStarImageView. request ends
 * the earlier subscription, then defers getStarImages onto the io scheduler. The JSON is parsed
 * into StarImage, and its data goes to showImgView on the main thread, while any failure goes to
 * showImgErrorView. Only the latest subscription is kept, and unsubscribe ends it.
 */
package com.m1905.baike.module.star.api;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.StarImage;
import com.m1905.baike.ext.exception.ServerException;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.star.impl.IStarImageView;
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

public class StarImageApi implements IStarImageApi {
    IStarImageView starImageView;

    public StarImageApi(IStarImageView starImageView) {
        this.starImageView = starImageView;
    }

    /**
     * Blocking GET whose query carries the page as pi and the page size as ps. For example, starId
     * "12", page 1 and pagesize 20 append "&starid=12&pi=1&ps=20". OkHttpUtils.cancel is called
     * with the "Star.image" tag before the new request is built.
     */
    final String getStarImages(String starId, int page, int pagesize) throws IOException {
        StringBuffer buf = new StringBuffer();
        buf.append("http://api.example/Starwiki/showphoto");
        buf.append("?picWidth=170&picHeight=270");
        buf.append("&starid=").append(starId);
        buf.append("&pi=").append(page);
        buf.append("&ps=").append(pagesize);
        OkHttpUtils.getInstance().cancel("Star.image");
        Request request = new Request.Builder().tag("Star.image").get().url(buf.toString()).headers(BaseApplication.getInstance().getHeaders()).build();
        Response response = OkHttpUtils.getInstance().getClient().newCall(request).execute();
        if (!response.isSuccessful()) {
            // On a non-success status the whole response is closed before throwing IOException.
            response.close();
            throw new IOException("Unexpected code " + response);
        }
        return response.body().string();
    }

    private Subscription subscription;

    @Override
    public Subscription request(final String starId, final int page, final int pagesize) {
        // Drops the previous page request so a slower, older response cannot reach the view after
        // a new one starts.
        unsubscribe();
        // Deferring moves the fetch and the parse onto the io scheduler, and each subscription
        // makes a fresh call.
        subscription = Observable.defer(new Func0<Observable<StarImage.DataEntity>>() {
            @Override
            public Observable<StarImage.DataEntity> call() {
                Observable<StarImage.DataEntity> observable = null;
                try {
                    String json = getStarImages(starId, page, pagesize);
                    StarImage starImages = GsonUtils.format(json, StarImage.class);
                    if (starImages != null) {
                        observable = Observable.just(starImages.getData());
                    } else {
                        observable = Observable.error(new ServerException());
                    }
                } catch (Exception e) {
                    observable = Observable.error(e);
                }
                return observable;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<StarImage.DataEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                starImageView.showImgErrorView(e);
            }

            @Override
            public void onNext(StarImage.DataEntity doc) {
                starImageView.showImgView(doc);
            }
        });
        return subscription;
    }


    @Override
    public void unsubscribe() {
        // Does nothing before the first request, and calling it repeatedly only unsubscribes the
        // same subscription again.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
