/*
 * Fetches the picture details for one content item and hands the parsed HotGallery to a view on
 * the Android main thread. request unsubscribes any earlier call, then defers the blocking
 * getHotGalleryString onto the io scheduler. That method cancels any call tagged "Hot.Gallery",
 * executes a GET with the shared headers and returns the body. GsonUtils parses it into HotGallery
 * for showHotGallery, while an IOException goes to showHotGalleryError. The subscription field
 * links request and unsubscribe.
 */
package com.m1905.baike.module.main.hot.api;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.HotGallery;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.main.hot.impl.IHotGalleryView;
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

public class HotGalleryApi implements IHotGalleryApi {

    IHotGalleryView iHotGalleryView;

    private Subscription subscription;

    public HotGalleryApi(IHotGalleryView iHotGalleryView) {
        this.iHotGalleryView = iHotGalleryView;
    }

    /**
     * Unlike the praise calls, contentid is placed directly into the query with no encryption or
     * URL encoding.
     */
    final String getHotGalleryString(final String contentid) throws IOException {
        StringBuffer requestUrl = new StringBuffer("http://api.example/indexwiki/picDetail")
                .append("?contentid=" + contentid);


        // Tag 请求标签
        OkHttpUtils.getInstance().cancel("Hot.Gallery");


        Request request = new Request.Builder()
                .tag("Hot.Gallery")
                .get()
                .url(requestUrl.toString())
                .headers(BaseApplication.getInstance().getHeaders())
                .build();

        // Blocks until the reply arrives; a non-2xx status closes the body and throws, so only a
        // successful body is returned.
        Response response = OkHttpUtils.getInstance().getClient().newCall(request).execute();
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }

        return response.body().string();
    }


    @Override
    public Subscription request(final String contentid) {
        // 请求前 取消订阅
        unsubscribe();

        // defer runs the fetch at subscribe time on the io scheduler; an IOException becomes an
        // error emission so it reaches onError instead of escaping call().
        subscription = Observable.defer(new Func0<Observable<HotGallery>>() {
            @Override
            public Observable<HotGallery> call() {

                Observable<HotGallery> observable;

                try {
                    observable = Observable.just(GsonUtils.format(getHotGalleryString(contentid), HotGallery.class));
                } catch (IOException e) {
                    observable = Observable.error(e);
                }

                return observable;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HotGallery>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        iHotGalleryView.showHotGalleryError(e);
                    }

                    @Override
                    public void onNext(HotGallery hotGallery) {

                        iHotGalleryView.showHotGallery(hotGallery);
                    }
                });
        return subscription;
    }


    @Override
    public void unsubscribe() {
        // Null only before the first request; afterwards the view gets no more callbacks from the
        // old call.
        if (subscription != null) subscription.unsubscribe();
    }
}
