/*
 * Retrieves the top-stars JSON over HTTP, parses it into a TopStar and delivers the object or the
 * error to an ITopStarView. Each request() call unsubscribes the previous one, then builds a
 * deferred Observable. The blocking fetch runs on the io scheduler and results are observed on the
 * Android main thread. The subscription field is shared by request() and unsubscribe(), so calling
 * unsubscribe() stops further callbacks.
 */
package com.m1905.baike.module.main.library.api;

import android.support.annotation.NonNull;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.TopStar;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.main.library.impl.ITopStarView;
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

public class TopStarApi implements ITopStarApi {

    private Subscription subscription;
    ITopStarView topStarView;

    public TopStarApi(@NonNull ITopStarView topStarView) {
        this.topStarView = topStarView;
    }

    /**
     * Runs synchronously on the calling thread. It cancels calls tagged Library.Top.Stars through
     * OkHttpUtils, then returns the body of a 2xx response, or closes the body and throws
     * IOException, for example on a 500.
     */
    final String getTopFilmString() throws IOException {
        OkHttpUtils.getInstance().cancel("Library.Top.Stars");
        Request request = new Request.Builder().tag("Library.Top.Stars").get()
                .url("http://api.example/Filmwiki/hotTenStars").headers(BaseApplication.getInstance().getHeaders())
                .build();
        Response response = OkHttpUtils.getInstance().getClient().newCall(request).execute();
        if (response.isSuccessful()) {
            return response.body().string();
        } else {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }
    }

    @Override
    public Subscription request() {
        // Without this, a second request() would leave the first fetch running and both results
        // could reach topStarView.
        unsubscribe();
        subscription = Observable.defer(new Func0<Observable<TopStar>>() {
            @Override
            public Observable<TopStar> call() {
                try {
                    String string = getTopFilmString();
                    return Observable.just(GsonUtils.format(string, TopStar.class));
                } catch (IOException e) {
                    return Observable.error(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TopStar>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Receives both network failures and non-2xx IOExceptions from
                        // getTopFilmString().
                        topStarView.showTopStarError(e);
                    }

                    @Override
                    public void onNext(TopStar musicData) {
                        topStarView.showTopStar(musicData);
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
