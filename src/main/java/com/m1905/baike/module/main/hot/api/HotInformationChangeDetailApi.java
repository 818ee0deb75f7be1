/*
 * Fetches one information detail by content id over HTTP and passes the parsed
 * HotInformationChange to a view. The request method ends its previous subscription and defers a
 * blocking OkHttp call to the io scheduler. It parses the body with GsonUtils.formatChange and
 * delivers either the result or the error to the view on the Android main thread. Both URL
 * builders tag their calls "Hot.Information.Detail", the same tag HotInformationDetailApi uses.
 * Each builder therefore starts by cancelling calls under that shared tag, whichever of the two
 * classes made them.
 */
package com.m1905.baike.module.main.hot.api;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.HotInformationChange;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.main.hot.impl.IHotInformationChangeDetailView;
import com.m1905.baike.parser.GsonUtils;

import java.io.IOException;

import okhttp3.Request;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class HotInformationChangeDetailApi implements IHotInformationDetailApi {
    /**
     * Holds the subscription from the latest request, so the next request or unsubscribe can end
     * it before anything new starts.
     */
    private Subscription subscription;
    /**
     * Gets either the parsed detail or the error, never both for one request, and always on the
     * main thread because of observeOn.
     */
    IHotInformationChangeDetailView iHotInformationDetailView;

    public HotInformationChangeDetailApi(
            IHotInformationChangeDetailView iHotInformationDetailView) {
        this.iHotInformationDetailView = iHotInformationDetailView;
    }
    /**
     * Query-string form of the detail URL, for example id 42 gives newsDetail?contentid=42;
     * request here uses the path-style builder below instead.
     */
    private String getHotVideoDetailString(String id) throws IOException {
        StringBuffer builder = new StringBuffer("http://wiki-api.example/indexwiki/newsDetail")
                .append("?contentid=" + id);
        OkHttpUtils.getInstance().cancel("Hot.Information.Detail");

        final okhttp3.Response response = OkHttpUtils.getInstance().getClient().newCall(new Request.Builder().tag("Hot.Information.Detail").get().url(builder.toString()).headers(BaseApplication.getInstance().getHeaders()).build()).execute();

        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }

        return response.body().string();
    }
    /**
     * 通过文章列表接口获取详情
     */
    final String getHotVideoDetailStringChange(String id) throws IOException {
        // Path-style URL: the application type and the id become path segments, for example type 1
        // and id 42 end the path with online/1/type/newsDetail/contentid/42.
        StringBuffer builder = new StringBuffer("http://203.0.113.10:8099/index.php?s=/api/article/lists/token/YOUR_API_TOKEN/")
                .append("online/"+BaseApplication.getInstance().getType()+"/type/newsDetail")
                .append("/contentid/" + id);
        // The cancel runs before the new call is created, so it can only reach earlier calls
        // carrying this tag, never the one built below.
        OkHttpUtils.getInstance().cancel("Hot.Information.Detail");

        // execute() blocks until the response arrives, so this method must run off the main
        // thread, which request arranges through subscribeOn.
        final okhttp3.Response response = OkHttpUtils.getInstance().getClient().newCall(new Request.Builder().tag("Hot.Information.Detail").get().url(builder.toString()).headers(BaseApplication.getInstance().getHeaders()).build()).execute();

        // A status outside 200–299 closes the body to free the connection, then raises an
        // IOException that request turns into the view's error callback.
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }

        // string() reads the whole body and closes it, leaving the raw JSON text for GsonUtils.
        return response.body().string();
    }
    @Override
    public Subscription request(String id, boolean mVideo) {
        // Ending the earlier subscription first keeps a slower, older response from reaching the
        // view after a newer request.
        unsubscribe();
        // defer postpones the network call until subscription, so it runs on the io scheduler and
        // not on the caller's thread.
        subscription = Observable.defer(new Func0<Observable<HotInformationChange>>() {
            @Override
            public Observable<HotInformationChange> call() {
                Observable<HotInformationChange> observable;
                try {
                    observable = Observable.just(GsonUtils.formatChange(getHotVideoDetailStringChange(id), HotInformationChange.class));
                } catch (IOException e) {
                    observable = Observable.error(e);
                }
                return observable;
            }
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HotInformationChange>() {
                    // The source emits one item and then completes, so the view hears only onNext
                    // or onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        iHotInformationDetailView.showHotInformationDetailError(e);
                    }

                    @Override
                    public void onNext(HotInformationChange result) {
                        iHotInformationDetailView.showHotInformationDetail(result);
                    }
                });

        // The same Subscription is stored and returned, so the caller may cancel it directly or
        // through unsubscribe.
        return subscription;
    }

    @Override
    public void unsubscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
