/*
 * Fetches search suggestions for a keyword and hands them to an ILinksView on the main thread.
 * requestLinks cancels its last subscription, then defers getLinksString to the io scheduler. The
 * JSON body is parsed into LinkSearch and passed to showLinks, and an IOException becomes an error
 * sent to showLinksError. The subscription field is the state shared by requestLinks and
 * unsubscribe.
 */
package com.m1905.baike.module.search.api;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.LinkSearch;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.search.impl.ILinksView;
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

public class LinksApi implements ILinksApi {
    ILinksView linksView;
    private Subscription subscription;

    public LinksApi(ILinksView linksView) {
        this.linksView = linksView;
    }

    /**
     * Blocks until the response arrives, which is why requestLinks calls it inside defer on the io
     * scheduler.
     */
    final String getLinksString(String keyword) throws IOException {

        StringBuffer url = new StringBuffer("http://api.example/Filmwiki/search");
        url.append("?format=json");
        // UTF-8 URL-encoding keeps spaces and non-ASCII titles valid in the query, e.g. "a b" is
        // sent as title=a+b.
        url.append("&title=").append(keyword == null ? null : URLEncoder.encode(keyword, "UTF-8")).append("&version=1");

        // Cancels any earlier call tagged "Search.Links"; the request built below carries the same
        // tag, so the next call can cancel it in turn.
        OkHttpUtils.getInstance().cancel("Search.Links");

        Request request = new Request.Builder()
                .tag("Search.Links")
                .get()
                .url(url.toString())
                .headers(BaseApplication.getInstance().getHeaders())
                .build();

        Response response = OkHttpUtils.getInstance().getClient()
                .newCall(request).execute();
        // A failed body is never read, so it is closed to free the connection before throwing.
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }
        return response.body().string();
    }

    @Override
    public Subscription requestLinks(final String keyword) {
        // Stops the previous subscription so an older, slower response for an earlier keyword is
        // not delivered to the view.
        unsubscribe();
        return subscription = Observable.defer(new Func0<Observable<LinkSearch>>() {
            @Override
            public Observable<LinkSearch> call() {
                Observable result;
                try {
                    LinkSearch linkSearch = GsonUtils.format(getLinksString(keyword), LinkSearch.class);
                    result = Observable.just(linkSearch);
                } catch (IOException e) {
                    // Wrapping the exception with error() sends it to onError instead of letting
                    // it escape from defer.
                    result = Observable.error(e);
                }
                return result;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LinkSearch>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        linksView.showLinksError(e);
                    }

                    @Override
                    public void onNext(LinkSearch data) {
                        linksView.showLinks(data);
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
