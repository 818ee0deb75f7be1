/*
 * Loads one page of the hot information list and hands the parsed HotFilm to a view on the Android
 * main thread. request unsubscribes any earlier call, then defers getHotInformationChange onto the
 * io scheduler. That method cancels any call tagged "Hot.Information", executes a GET and returns
 * the body, which GsonUtils.formatChange parses. Results go to showHotInformation and errors to
 * showHotInformationError. getHotInformationString builds a different page URL under the same tag,
 * and the subscription field links request and unsubscribe.
 */
package com.m1905.baike.module.main.hot.api;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.HotFilm;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.main.hot.impl.IHotInformationView;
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

public class HotInformationApi implements IHotInformationApi {

    IHotInformationView iHotInformationView;

    private Subscription subscription;

    public HotInformationApi(IHotInformationView iHotInformationView) {
        this.iHotInformationView = iHotInformationView;
    }

    /**
     * Blocks the calling thread. The path contains the value from BaseApplication.getType(), and
     * the page number pi is appended as the p parameter.
     */
    final String getHotInformationChange(int pi) throws IOException {
        StringBuffer requestUrl = new StringBuffer("http://203.0.113.10:8099/" + "index.php?s=/api/article/lists/token/YOUR_API_TOKEN/" +
                "online/" + BaseApplication.getInstance().getType() + "/type/hotList")
                .append("&p=" + pi);

        // Tag 请求标签
        OkHttpUtils.getInstance().cancel("Hot.Information");
        Response response = OkHttpUtils.getInstance().getClient().newCall(new Request.Builder()
                .tag("Hot.Information")
                .get()
                .url(requestUrl.toString())
                .headers(BaseApplication.getInstance().getHeaders())
                .build()).execute();

        // A non-2xx status closes the body and throws, so formatChange only ever sees a successful
        // body.
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }

        return response.body().string();
    }

    /**
     * Asks for page pi with a fixed page size of 15. It shares the "Hot.Information" tag, so
     * starting it cancels a call made by getHotInformationChange, and the reverse.
     */
    private String getHotInformationString(int pi) throws IOException {
        StringBuffer requestUrl = new StringBuffer("http://api.example/Indexwiki/hotList")
                .append("?pi=" + pi)
                .append("&ps=" + 15);

        // Tag 请求标签
        OkHttpUtils.getInstance().cancel("Hot.Information");


        Request request = new Request.Builder()
                .tag("Hot.Information")
                .get()
                .url(requestUrl.toString())
                .headers(BaseApplication.getInstance().getHeaders())
                .build();

        Response response = OkHttpUtils.getInstance().getClient().newCall(request).execute();

        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }

        return response.body().string();
    }

    @Override
    public Subscription request(final int pi) {
        // 请求前 取消订阅
        unsubscribe();

        // defer runs the fetch at subscribe time on the io scheduler. The catch covers every
        // Exception rather than just IOException, so a parsing error from formatChange also
        // becomes an error emission.
        subscription = Observable.defer(new Func0<Observable<HotFilm>>() {
            @Override
            public Observable<HotFilm> call() {

                Observable<HotFilm> observable = null;
                try {
                    observable = Observable.just(GsonUtils.formatChange(getHotInformationChange(pi), HotFilm.class));
                } catch (Exception e) {
                    observable = Observable.error(e);
                }

                return observable;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HotFilm>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iHotInformationView.showHotInformationError(e);
                    }

                    @Override
                    public void onNext(HotFilm hotFilm) {
                        // Gets one HotFilm per successful page request; the caller chooses the
                        // page by passing pi to request.
                        iHotInformationView.showHotInformation(hotFilm);
                    }
                });
        return subscription;
    }


    @Override
    public void unsubscribe() {
        // Guarded because there is no subscription before the first request; afterwards a stale
        // page no longer reaches the view.
        if (subscription != null) subscription.unsubscribe();
    }
}
