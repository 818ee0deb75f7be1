/*
 * Loads a film's video data over HTTP and delivers it to an IFilmView. request cancels the
 * previous subscription and runs getVideoString and GsonUtils parsing on the io scheduler through
 * defer. On the Android main thread it then calls showVideo, or showVideoError when the call
 * fails. Only the subscription field is shared between request and unsubscribe.
 */
package com.m1905.baike.module.film.detail.api;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.FilmVideo;
import com.m1905.baike.bean.FilmVideo.DataBean;
import com.m1905.baike.ext.exception.ServerException;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.film.detail.iml.IFilmView;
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

public class FilmVideoApi implements IFilmVideoApi {
    private Subscription subscription;
    IFilmView iFilmView;

    public FilmVideoApi(IFilmView filmView) {
        iFilmView = filmView;
    }

    @Override
    public Subscription request(final String id) {
        // Unsubscribing first means only the newest request's result reaches iFilmView.
        unsubscribe();
        subscription = Observable.defer(new Func0<Observable<DataBean>>() {
            @Override
            public Observable<DataBean> call() {
                Observable<DataBean> observable;
                try {
                    String json = getVideoString(id);
                    FilmVideo filmVideo = GsonUtils.format(json, FilmVideo.class);
                    // A null parse result and a response without data both become ServerException,
                    // so showVideo only receives non-null data.
                    if (filmVideo != null && filmVideo.getData() != null) {
                        observable = Observable.just(filmVideo.getData());
                    } else {
                        observable = Observable.error(new ServerException());
                    }
                } catch (IOException exception) {
                    observable = Observable.error(exception);
                }
                return observable;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iFilmView.showVideoError(e);
                    }

                    @Override
                    public void onNext(DataBean dataBean) {
                        iFilmView.showVideo(dataBean);
                    }
                });
        return subscription;
    }

    @Override
    public void unsubscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    final String getVideoString(String movieId) throws IOException {
        StringBuffer buffer = new StringBuffer("http://mobile.example/Filmwiki/filmVideo");
        buffer.append("?format=json");
        // For movieId "42" the query becomes ?format=json&movieid=42.
        buffer.append("&movieid=")
                .append(movieId);
        // The tag passed to cancel matches the one set on the request below, tying the cancel to
        // calls made by this method.
        OkHttpUtils.getInstance().cancel("Film.Video");
        Request request = new Request.Builder().tag("Film.Video")
                .get()
                .url(buffer.toString())
                .headers(BaseApplication.getInstance().getHeaders())
                .build();
        // execute blocks until the response arrives; subscribeOn(Schedulers.io()) in request keeps
        // that wait off the main thread.
        Response response = OkHttpUtils.getInstance().getClient().newCall(request).execute();
        if (response.isSuccessful()) {
            return response.body().string();
        } else {
            // Closing the unread body releases the connection before the IOException reaches
            // onError.
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }
    }
}
