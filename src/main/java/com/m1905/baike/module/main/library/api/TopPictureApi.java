/*
 * Loads the top-pictures JSON over HTTP, parses it into a TopPicture and reports it, or the
 * failure, to an ITopPictureView. request() replaces any earlier subscription with a deferred
 * fetch subscribed on Schedulers.io() and observed on the Android main thread.
 * getTopPictureString() therefore blocks a background thread while the view callbacks land on the
 * UI thread. unsubscribe() cancels the stored subscription and does nothing before the first
 * request().
 */
package com.m1905.baike.module.main.library.api;

import android.support.annotation.NonNull;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.TopPicture;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.main.library.impl.ITopPictureView;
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

public class TopPictureApi implements ITopPictureApi {

    private Subscription subscription;
    ITopPictureView topPictureView;

    public TopPictureApi(@NonNull ITopPictureView topPictureView) {
        this.topPictureView = topPictureView;
    }

    /**
     * Called from request()'s defer. It cancels calls tagged Library.Top.Pictures through
     * OkHttpUtils and executes synchronously. A non-2xx response becomes an IOException after its
     * body is closed.
     */
    final String getTopPictureString() throws IOException {
        OkHttpUtils.getInstance().cancel("Library.Top.Pictures");
        Request request = new Request.Builder().tag("Library.Top.Pictures").get()
                .url("http://api.example/Filmwiki/filmTopPic").headers(BaseApplication.getInstance().getHeaders()).build();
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
        unsubscribe();
        // defer delays the HTTP call until subscription time. An IOException becomes
        // Observable.error, which reaches onError and so showTopPictureError.
        subscription = Observable.defer(new Func0<Observable<TopPicture>>() {
            @Override
            public Observable<TopPicture> call() {
                try {
                    String string = getTopPictureString();
                    return Observable.just(GsonUtils.format(string, TopPicture.class));
                } catch (IOException e) {
                    return Observable.error(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TopPicture>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        topPictureView.showTopPictureError(e);
                    }

                    @Override
                    public void onNext(TopPicture musicData) {
                        topPictureView.showTopPicture(musicData);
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
