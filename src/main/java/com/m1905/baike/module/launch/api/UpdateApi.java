/*
 * Fetches the update-check response over HTTP on an IO thread, parses it into an Update with
 * GsonUtils, and passes the result or the error to the IUpdateView on the Android main thread.
 * requestUpdate first drops any earlier subscription, then subscribes to a deferred Observable
 * whose body calls the blocking getResultsString. The one stored subscription is the state shared
 * by requestUpdate and unsubscribe. Call unsubscribe when the view goes away so that no callback
 * reaches it afterward.
 */
package com.m1905.baike.module.launch.api;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.Update;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.launch.impl.IUpdateView;
import com.m1905.baike.parser.GsonUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

@SuppressWarnings("ALL")
public class UpdateApi implements IUpdateApi {

    IUpdateView iUpdateView;
    private Subscription subscription;

    public UpdateApi(IUpdateView iUpdateView) {
        this.iUpdateView = iUpdateView;
    }

    /**
     * Blocks the calling thread, so it must not run on the main thread. It first cancels any
     * request tagged "Launch.Update", so at most one is pending through this client, then sends a
     * GET with the application's shared headers. A non-2xx response is closed and turned into an
     * IOException; otherwise the whole body is read as a string.
     */
    final String getResultsString() throws IOException {
        String host = "http://mapps.example/Indexwiki/checkupdate";
        StringBuffer sb = new StringBuffer();
        sb.append(host);
        String cancelTag = "Launch.Update";
        OkHttpUtils.getInstance().cancel(cancelTag);
        Request request = new Request.Builder().tag(cancelTag)
                .get().url(sb.toString()).headers(BaseApplication.getInstance().getHeaders()).build();
        Call call = OkHttpUtils.getInstance().getClient().newCall(request);
        final Response response = call.execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("Unexpected code " + response);
        }
        return response.body().string();
    }

    @Override
    public Subscription requestUpdate() {
        unsubscribe();
        // defer postpones the network call until subscription, so it runs on the io scheduler. A
        // thrown IOException becomes onError instead of escaping the Func0.
        return subscription = Observable.defer(new Func0<Observable<Update>>() {
                    @Override
                    public Observable<Update> call() {
                        try {
                            return Observable.just(GsonUtils.format(getResultsString(), Update.class));
                        } catch (IOException e) {
                            return Observable.error(e);
                        }
                    }
                }

        ).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Update>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iUpdateView.showUpdateError(e);
                    }

                    @Override
                    public void onNext(Update update) {
                        iUpdateView.showUpdateResult(update);
                    }
                });
    }

    @Override
    public void unsubscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
