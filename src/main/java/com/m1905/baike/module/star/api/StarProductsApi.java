/*
 * Fetches one page of a star's films over HTTP and hands it to an IStarProductsView. request ends
 * the earlier subscription, then defers getStarProducts onto the io scheduler. The JSON is parsed
 * into StarProducts, and its data goes to showProdustsView on the main thread, while errors go to
 * showProductsErrorView. Only the latest subscription is held, and unsubscribe ends it.
 */
package com.m1905.baike.module.star.api;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.StarProducts;
import com.m1905.baike.ext.exception.ServerException;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.star.impl.IStarProductsView;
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

public class StarProductsApi implements IStarProductsApi {
    IStarProductsView productsView;

    public StarProductsApi(IStarProductsView productsView) {
        this.productsView = productsView;
    }

    /**
     * Blocking GET to the film endpoint, with the page as pi and the page size as ps. For example,
     * page 2 with pagesize 10 appends "&pi=2&ps=10" after the star id. OkHttpUtils.cancel is
     * called with the "Star.film" tag first.
     */
    final String getStarProducts(String starId, int page, int pagesize) throws IOException {
        StringBuffer buf = new StringBuffer();
        buf.append("http://api.example/starwiki/film");
        buf.append("?picWidth=170&picHeight=270");
        buf.append("&starid=").append(starId);
        buf.append("&pi=").append(page);
        buf.append("&ps=").append(pagesize);
        OkHttpUtils.getInstance().cancel("Star.film");
        Request request = new Request.Builder().tag("Star.film").get().url(buf.toString()).headers(BaseApplication.getInstance().getHeaders()).build();
        Response response = OkHttpUtils.getInstance().getClient().newCall(request).execute();
        if (!response.isSuccessful()) {
            // A non-success response is closed before the IOException is thrown.
            response.close();
            throw new IOException("Unexpected code " + response);
        }
        return response.body().string();
    }

    private Subscription subscription;

    @Override
    public Subscription request(final String starId, final int page, final int pagesize) {
        // Ends the earlier subscription so only the newest page request can update the view.
        unsubscribe();
        // defer keeps the blocking fetch from running until subscribeOn moves the subscription
        // onto the io scheduler.
        subscription = Observable.defer(new Func0<Observable<StarProducts.DataEntity>>() {
            @Override
            public Observable<StarProducts.DataEntity> call() {
                Observable<StarProducts.DataEntity> observable = null;
                try {
                    String json = getStarProducts(starId, page, pagesize);
                    StarProducts starProducts = GsonUtils.format(json, StarProducts.class);
                    // A null parse result is reported as a ServerException instead of emitting
                    // null data.
                    if (starProducts != null) {
                        observable = Observable.just(starProducts.getData());
                    } else {
                        observable = Observable.error(new ServerException());
                    }
                } catch (Exception e) {
                    observable = Observable.error(e);
                }
                return observable;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<StarProducts.DataEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                productsView.showProductsErrorView(e);
            }

            @Override
            public void onNext(StarProducts.DataEntity doc) {
                productsView.showProdustsView(doc);
            }
        });
        return subscription;
    }


    @Override
    public void unsubscribe() {
        // Does nothing before the first request, and later calls only unsubscribe the held
        // subscription again.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
