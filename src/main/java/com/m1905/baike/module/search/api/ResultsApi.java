/*
 * Fetches the full result list for a keyword and hands it to an IResultsView on the main thread.
 * requestResults cancels its last subscription, then runs getResultsString inside a deferred
 * observable on the io scheduler. The JSON is parsed into ResultSearch for showResults, and
 * IOExceptions reach showResultsError. The subscription field ties requestResults to unsubscribe.
 */
package com.m1905.baike.module.search.api;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.ResultSearch;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.search.impl.IResultsView;
import com.m1905.baike.parser.GsonUtils;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class ResultsApi implements IResultsApi {
    IResultsView resultsView;
    private Subscription subscription;

    public ResultsApi(IResultsView resultsView) {
        this.resultsView = resultsView;
    }

    /**
     * Performs a blocking GET, so it must run off the main thread, as it does inside defer.
     */
    final String getResultsString(String keyword) throws IOException {

        StringBuffer url = new StringBuffer("http://api.example/Filmwiki/searchList");
        url.append("?format=json");
        // The title is UTF-8 URL-encoded, so a keyword such as "a b" is sent as title=a+b.
        url.append("&title=").append(keyword == null ? null : URLEncoder.encode(keyword, "UTF-8")).append("&version=1");

        // Aborts an earlier call tagged "Search.Results" before this one, which carries the same
        // tag, is sent.
        OkHttpUtils.getInstance().cancel("Search.Results");

        Request request = new Request.Builder()
                .tag("Search.Results")
                .get()
                .url(url.toString())
                .headers(BaseApplication.getInstance().getHeaders())
                .build();

        Response response = OkHttpUtils.getInstance().getClient()
                .newCall(request).execute();
        // The unread body of a non-2xx response is closed to release the connection, and the
        // IOException text includes the response.
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }
        return response.body().string();
    }

    @Override
    public Subscription requestResults(final String keyword) {
        // Only the newest result request is followed; the previous one stops delivering to the
        // view.
        unsubscribe();
        // subscribeOn puts the deferred network call on an io thread, and observeOn brings the
        // callbacks back to the main thread where the view is changed.
        return subscription = Observable.defer(new Func0<Observable<ResultSearch>>() {
            @Override
            public Observable<ResultSearch> call() {
                Observable result;
                try {
                    ResultSearch resultSearch = GsonUtils.format(getResultsString(keyword), ResultSearch.class);
                    result = Observable.just(resultSearch);
                } catch (IOException e) {
                    result = Observable.error(e);
                }
                return result;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultSearch>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        resultsView.showResultsError(e);
                    }

                    @Override
                    public void onNext(ResultSearch data) {
                        resultsView.showResults(data);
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
