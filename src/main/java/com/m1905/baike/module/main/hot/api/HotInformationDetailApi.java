/*
 * Fetches one information detail by content id and passes the parsed HotInformation to a view. The
 * request method cancels its prior subscription and runs the blocking query-string call on the io
 * scheduler. It parses the body with GsonUtils.format and reports the result or the error on the
 * Android main thread. Its calls share the "Hot.Information.Detail" tag with
 * HotInformationChangeDetailApi, so a fetch from either class cancels in-flight calls from both.
 */
package com.m1905.baike.module.main.hot.api;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.HotInformation;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.main.hot.impl.IHotInformationDetailView;
import com.m1905.baike.parser.GsonUtils;

import java.io.IOException;

import okhttp3.Request;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class HotInformationDetailApi implements IHotInformationDetailApi {
    /**
     * The latest subscription from request, kept so the next request or unsubscribe can end it
     * first.
     */
    private Subscription subscription;
    /**
     * Target for the detail or the error; both arrive on the main thread.
     */
    IHotInformationDetailView iHotInformationDetailView;

    public HotInformationDetailApi(
            IHotInformationDetailView iHotInformationDetailView) {
        this.iHotInformationDetailView = iHotInformationDetailView;
    }

    /**
     * Builds the query-string URL, for example id 42 gives newsDetail?contentid=42. It runs the
     * call synchronously and returns the raw body that request parses.
     */
    final String getHotVideoDetailString(String id) throws IOException {
        StringBuffer builder = new StringBuffer("http://wiki-api.example/indexwiki/newsDetail")
                .append("?contentid=" + id);
        // Cancelling by tag before building the new call means only earlier detail calls,
        // including the Change class's, are affected.
        OkHttpUtils.getInstance().cancel("Hot.Information.Detail");

        final okhttp3.Response response = OkHttpUtils.getInstance().getClient().newCall(new Request.Builder().tag("Hot.Information.Detail").get().url(builder.toString()).headers(BaseApplication.getInstance().getHeaders()).build()).execute();

        // A status outside 200–299 closes the body and throws, and request routes that exception
        // to showHotInformationDetailError.
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }

        return response.body().string();
    }
    /**
     * 通过文章列表接口获取详情
     */
    private String getHotVideoDetailStringChange(String id) throws IOException {
        StringBuffer builder = new StringBuffer("http://203.0.113.10:8099/index.php?s=/api/article/lists/token/YOUR_API_TOKEN/")
                .append("online/"+BaseApplication.getInstance().getType()+"/type/newsDetail")
                .append("/contentid/" + id);
        OkHttpUtils.getInstance().cancel("Hot.Information.Detail");

        final okhttp3.Response response = OkHttpUtils.getInstance().getClient().newCall(new Request.Builder().tag("Hot.Information.Detail").get().url(builder.toString()).headers(BaseApplication.getInstance().getHeaders()).build()).execute();

        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }

        return response.body().string();
    }
    @Override
    public Subscription request(String id, boolean mVideo) {
        // Ends the previous subscription so only the newest request's outcome reaches the view.
        unsubscribe();
        // Deferring makes the HTTP call happen at subscription time on the io scheduler, not when
        // request is called.
        subscription = Observable.defer(new Func0<Observable<HotInformation>>() {
            @Override
            public Observable<HotInformation> call() {
                Observable<HotInformation> observable;
                try {
                    // Pairs the query-string URL with GsonUtils.format, while the Change class
                    // pairs the path-style URL with formatChange; swapping one without the other
                    // changes which parser meets which response.
                    observable = Observable.just(GsonUtils.format(getHotVideoDetailString(id), HotInformation.class));
                } catch (IOException e) {
                    observable = Observable.error(e);
                }
                return observable;
            }
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HotInformation>() {
                    // There is no completion handling, since one item is emitted and then the
                    // stream completes.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        iHotInformationDetailView.showHotInformationDetailError(e);
                    }

                    @Override
                    public void onNext(HotInformation result) {
                        iHotInformationDetailView.showHotInformationDetail(result);
                    }
                });

        return subscription;
    }

    /**
     * The field stays set afterwards, so later calls unsubscribe the same ended subscription
     * again.
     */
    @Override
    public void unsubscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
