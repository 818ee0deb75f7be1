/*
 * Fetches one page of a star's videos over HTTP on an IO thread, parses it into StarVideo and
 * hands the data, or any failure, to the IStarVideoView on the Android main thread. request first
 * drops its previous subscription, and getStarVideos asks OkHttpUtils to cancel calls tagged
 * "Star.video" before sending a blocking GET with the same tag. getStarVideos calls execute
 * synchronously, so it must run off the main thread, as the io scheduler in request arranges.
 */
package com.m1905.baike.module.star.api;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.StarVideo;
import com.m1905.baike.ext.exception.ServerException;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.star.impl.IStarVideoView;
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

public class StarVideoApi implements IStarVideoApi {
    IStarVideoView starVideoView;
    private Subscription subscription;

    public StarVideoApi(IStarVideoView starVideoView) {
        this.starVideoView = starVideoView;
    }

    /**
     * Builds the query with a fixed 170x270 picture size, page index pi and page size ps,
     * appending starId as given without encoding; returns the body text of a successful response.
     */
    final String getStarVideos(String starId, int pi, int ps) throws IOException {

        StringBuffer url = new StringBuffer("http://api.starwiki.example/Starwiki/video");

        url.append("?picWidth=170&picHeight=270");
        url.append("&starid=").append(starId);
        url.append("&pi=").append(pi);
        url.append("&ps=").append(ps);


        // Cancels earlier calls carrying the tag that the request below also uses, so pages
        // requested in quick succession do not both stay in flight.
        OkHttpUtils.getInstance().cancel("Star.video");
        Request request = new Request.Builder().tag("Star.video").get()
                .url(url.toString())
                .headers(BaseApplication.getInstance().getHeaders())
                .build();

        Response response = OkHttpUtils.getInstance().getClient().newCall(request).execute();
        if (response.isSuccessful()) {
            return response.body().string();
        } else {
            // The body is closed before throwing, since no caller will read it.
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }
    }


    @Override
    public Subscription request(final String starId, final int pi, final int ps) {
        // Unsubscribing the previous request keeps its late onNext or onError from reaching the
        // view after this one starts.
        unsubscribe();
        // defer delays the blocking fetch and parse until subscription, so they run on the io
        // scheduler rather than the calling thread.
        subscription = Observable.defer(new Func0<Observable<StarVideo.DataEntity>>() {

            @Override
            public Observable<StarVideo.DataEntity> call() {
                Observable o;
                try {
                    StarVideo res = GsonUtils.format(getStarVideos(starId, pi, ps), StarVideo.class);
                    // A null parse result becomes a ServerException, and any exception, including
                    // IOException or IllegalStateException from GsonUtils, is turned into an error
                    // emission, so all failures arrive in onError.
                    if (res != null) {
                        o = Observable.just(res.getData());
                    } else {
                        o = Observable.error( new ServerException());
                    }
                } catch (Exception e) {
                    o = Observable.error(e);
                }
                return o;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StarVideo.DataEntity>() {
                    // Nothing happens on completion; the view is updated only from onNext and
                    // onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        starVideoView.showVideoErrorView(e);
                    }

                    @Override
                    public void onNext(StarVideo.DataEntity data) {
                        starVideoView.showVideoView(data);
                    }
                });
        return subscription;
    }

    @Override
    public void unsubscribe() {
        // Before the first request there is no subscription to cancel.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

}
