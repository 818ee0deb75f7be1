/*
 * Fetches the hot picture recommendation list and hands the parsed HotGalleryRecommend to a view
 * on the Android main thread. request takes no arguments; it unsubscribes any earlier call, then
 * defers the blocking getHotGalleryRecommendString onto the io scheduler. That method cancels any
 * call tagged "Hot.Gallery.Recommend" and executes a GET with the shared headers. The body is
 * parsed by GsonUtils and passed to showHotGalleryRecommend, while an IOException goes to
 * showHotGalleryRecommendError. The subscription field links request and unsubscribe.
 */
package com.m1905.baike.module.main.hot.api;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.HotGalleryRecommend;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.main.hot.impl.IHotGalleryRecommendView;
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

public class HotGalleryRecommendApi implements IHotGalleryRecommendApi {

    IHotGalleryRecommendView iHotGalleryRecommendView;

    private Subscription subscription;

    public HotGalleryRecommendApi(IHotGalleryRecommendView iHotGalleryRecommendView) {
        this.iHotGalleryRecommendView = iHotGalleryRecommendView;
    }

    /**
     * The URL has no query parameters, so every call asks for the same list.
     */
    final String getHotGalleryRecommendString() throws IOException {
        StringBuffer requestUrl = new StringBuffer("http://api.example/Indexwiki/hotPic");


        // Tag 请求标签
        OkHttpUtils.getInstance().cancel("Hot.Gallery.Recommend");


        Request request = new Request.Builder()
                .tag("Hot.Gallery.Recommend")
                .get()
                .url(requestUrl.toString())
                .headers(BaseApplication.getInstance().getHeaders())
                .build();

        // Blocks until the reply arrives; on a non-2xx status this method closes the whole
        // response rather than only its body, then throws.
        Response response = OkHttpUtils.getInstance().getClient().newCall(request).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("Unexpected code " + response);
        }

        return response.body().string();
    }

    @Override
    public Subscription request() {
        // 请求前 取消订阅
        unsubscribe();

        // defer delays the fetch until subscribe and runs it on the io scheduler; the catch turns
        // an IOException into an error emission for onError.
        subscription = Observable.defer(new Func0<Observable<HotGalleryRecommend>>() {
            @Override
            public Observable<HotGalleryRecommend> call() {

                Observable<HotGalleryRecommend> observable;

                try {
                    observable = Observable.just(GsonUtils.format(getHotGalleryRecommendString(), HotGalleryRecommend.class));
                } catch (IOException e) {
                    observable = Observable.error(e);
                }

                return observable;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HotGalleryRecommend>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        iHotGalleryRecommendView.showHotGalleryRecommendError(e);
                    }

                    @Override
                    public void onNext(HotGalleryRecommend hotGalleryRecommend) {

                        // Called once per successful request with the parsed list.
                        iHotGalleryRecommendView.showHotGalleryRecommend(hotGalleryRecommend);
                    }
                });
        return subscription;
    }


    @Override
    public void unsubscribe() {
        // Guarded because there is no subscription before the first request; afterwards the old
        // call stops reaching the view.
        if (subscription != null) subscription.unsubscribe();
    }
}
