/*
 * Fetches the video detail of one film and hands the parsed FilmDetail data to an IDetailView.
 * getDetailString does the blocking HTTP GET. request wraps it in a deferred Observable on the io
 * scheduler and delivers showDetail or showDetailError on the Android main thread. Because request
 * calls unsubscribe first, only the newest request reaches the view.
 */
package com.m1905.baike.module.film.detail.api;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.FilmDetail;
import com.m1905.baike.ext.exception.ServerException;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.film.detail.iml.IDetailView;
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

public class FilmDetailApi implements IFilmDetailApi {

    /**
     * View receiving the outcome; observeOn below ensures it is called on the main thread.
     */
    IDetailView detailView;
    /**
     * Latest pipeline handle, null until request runs once.
     */
    private Subscription subscription;


    public FilmDetailApi(IDetailView detailView) {
        this.detailView = detailView;
    }

    /**
     * Blocking GET that returns the body text. For id "55" the URL is
     * .../filmVideo?format=json&movieid=55.
     */
    final String getDetailString(String id) throws IOException {
        StringBuffer url = new StringBuffer("http://api.movies.example/Filmwiki/filmVideo");
        url.append("?format=json");
        url.append("&movieid=").append(id);
        // Cancels earlier "Film.Detail" calls through the shared OkHttpUtils. This request is
        // tagged the same, so the next call can cancel it.
        OkHttpUtils.getInstance().cancel("Film.Detail");
        Response response = OkHttpUtils.getInstance().getClient()
                .newCall(new Request.Builder()
                .tag("Film.Detail")
                .get()
                .url(url.toString())
                .headers(BaseApplication.getInstance().getHeaders())
                .build()).execute();

        // A non-success status closes the body to release the connection and throws, so the
        // failure surfaces in showDetailError.
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }
        // string() buffers the full body and closes it, so it can be consumed only once.
        return response.body().string();
    }

    @Override
    public Subscription request(final String id) {
        // Unsubscribes the previous pipeline so an older detail response cannot replace a newer
        // one in the view.
        unsubscribe();
        // defer delays the network call until subscription, which lets subscribeOn run it on the
        // io scheduler.
        subscription = Observable.defer(new Func0<Observable<FilmDetail.Detail>>() {
            @Override
            public Observable<FilmDetail.Detail> call() {
                Observable<FilmDetail.Detail> observable = null;
                FilmDetail bean = null;
                try {
                    bean = GsonUtils.format(getDetailString(id), FilmDetail.class);
                    // A null parse result is reported as ServerException rather than emitting
                    // null.
                    if (bean != null) {
                        observable = Observable.just(bean.getData());
                    } else {
                        observable = Observable.error(new ServerException());
                    }
                } catch (IOException e) {
                    // IOException is converted into an error emission that reaches detailView.
                    observable = Observable.error(e);
                }
                return observable;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FilmDetail.Detail>() {
                    // Nothing to handle here, because the single item was already passed on in
                    // onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        detailView.showDetailError(e);
                    }

                    @Override
                    public void onNext(FilmDetail.Detail detail) {
                        detailView.showDetail(detail);
                    }
                });
        return subscription;
    }

    @Override
    public void unsubscribe() {
        // Skips the call when no request has been made yet.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
