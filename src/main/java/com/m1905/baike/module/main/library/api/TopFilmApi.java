/*
 * Fetches the top-films JSON over HTTP, parses it into a TopFilm and passes the result or the
 * error to an ITopFilmView on the Android main thread. request() first cancels the previous
 * subscription, then defers getTopFilmString() so the blocking call runs on the io scheduler only
 * once subscribed. The one subscription field ties request() to unsubscribe(), which the owner
 * calls to stop delivery.
 */
package com.m1905.baike.module.main.library.api;

import android.support.annotation.NonNull;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.TopFilm;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.main.library.impl.ITopFilmView;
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

public class TopFilmApi implements ITopFilmApi {

    private Subscription subscription;
    ITopFilmView topFilmView;

    public TopFilmApi(@NonNull ITopFilmView topFilmView) {
        this.topFilmView = topFilmView;
    }

    /**
     * Blocking, so request() keeps it off the main thread. It asks OkHttpUtils to cancel calls
     * tagged Library.Top.Films before sending, then returns the body on a 2xx status; any other
     * status, such as 404, closes the response and throws IOException.
     */
    final String getTopFilmString() throws IOException {
        OkHttpUtils.getInstance().cancel("Library.Top.Films");
        Request request = new Request.Builder().tag("Library.Top.Films").get()
                .url("http://api.example/Filmwiki/hotTenFilms").headers(BaseApplication.getInstance().getHeaders())
                .build();
        Response response = OkHttpUtils.getInstance().getClient().newCall(request).execute();
        if (response.isSuccessful()) {
            return response.body().string();
        } else {
            response.close();
            throw new IOException("Unexpected code " + response);
        }
    }

    @Override
    public Subscription request() {
        // Drops any earlier fetch so that only the newest request() delivers to the view.
        unsubscribe();
        subscription = Observable.defer(new Func0<Observable<TopFilm>>() {
            @Override
            public Observable<TopFilm> call() {
                try {
                    String string = getTopFilmString();
                    return Observable.just(GsonUtils.format(string, TopFilm.class));
                } catch (IOException e) {
                    return Observable.error(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TopFilm>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        topFilmView.showTopFilmError(e);
                    }

                    @Override
                    public void onNext(TopFilm musicData) {
                        topFilmView.showTopFilm(musicData);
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
}
