/*
 * Loads the keyword-free list of top searches and passes it to an ITopsView on the main thread.
 * requestTops drops its prior subscription and defers getTopsString to the io scheduler. The body
 * is parsed into TopSearch for showTops, and an IOException goes to showTopsError.
 */
package com.m1905.baike.module.search.api;

import android.support.annotation.NonNull;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.TopSearch;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.search.impl.ITopsView;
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

public class TopsApi implements ITopsApi {
    ITopsView topsView;
    private Subscription subscription;

    public TopsApi(@NonNull ITopsView topsView) {
        this.topsView = topsView;
    }

    /**
     * Blocking GET against a fixed URL; cancelling the "Search.Tops" tag first aborts an earlier
     * call of the same kind.
     */
    final String getTopsString() throws IOException {

        OkHttpUtils.getInstance().cancel("Search.Tops");

        Request request = new Request.Builder()
                .tag("Search.Tops")
                .get()
                .url("http://api.example/Filmwiki/hotSearchList")
                .headers(BaseApplication.getInstance().getHeaders())
                .build();

        Response response = OkHttpUtils.getInstance().getClient()
                .newCall(request).execute();
        // Closes the body of a non-2xx response before throwing, since that body is never read.
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }
        return response.body().string();
    }

    @Override
    public Subscription requestTops() {
        // Unsubscribing first keeps an earlier, unfinished request from reaching the view.
        unsubscribe();
        // defer makes the call run at subscription time on the io thread, not inside requestTops
        // itself.
        return subscription = Observable.defer(new Func0<Observable<TopSearch>>() {
            @Override
            public Observable<TopSearch> call() {
                Observable result;
                try {
                    TopSearch topSearch = GsonUtils.format(getTopsString(), TopSearch.class);
                    result = Observable.just(topSearch);
                } catch (IOException e) {
                    result = Observable.error(e);
                }
                return result;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TopSearch>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        topsView.showTopsError(e);
                    }

                    @Override
                    public void onNext(TopSearch data) {
                        topsView.showTops(data);
                    }
                });
    }

    @Override
    public void unsubscribe() {
        // subscription stays null until requestTops has run once.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
