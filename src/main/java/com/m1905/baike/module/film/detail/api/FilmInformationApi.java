/*
 * Loads one page of news events for either a film or a star and passes the parsed HotFilm to an
 * IFilmformationView. The type given to the constructor selects the movieid or starid query
 * parameter. getFilmInformationString runs a blocking paged GET. request runs it lazily on the io
 * scheduler and reports the result or error on the Android main thread. request calls unsubscribe
 * first, so only the latest page request reaches the view.
 */
package com.m1905.baike.module.film.detail.api;

import android.util.Log;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.HotFilm;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.film.detail.iml.IFilmformationView;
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

/**
 * 热点资讯接口
 */

public class FilmInformationApi implements IFilmInformationApi {

    /**
     * View receiving each page or its error, on the main thread because of observeOn.
     */
    IFilmformationView iFilmformationView;
    /**
     * Latest pipeline from request; it is null before the first call.
     */
    private Subscription subscription;


    /**
     * Type values: TYPE_FILM queries by movie id, and any other value queries by star id.
     */
    public static final  int TYPE_FILM = 1;
    public static final  int TYPE_STAR =2;

    /**
     * The initializer is always overwritten by the constructor argument.
     */
    private int type = TYPE_FILM;

    public FilmInformationApi(IFilmformationView iFilmView,int type) {
        this.iFilmformationView = iFilmView;
        this.type = type;
    }

    /**
     * Blocking GET for one page with a fixed size of 15. For id "42", page 3 and TYPE_STAR the URL
     * is .../events?starid=42&pi=3&ps=15.
     */
    final String getFilmInformationString(String id,int page) throws IOException {
        StringBuffer url = new StringBuffer("http://api.movies.example/indexwiki/events");
        // Only TYPE_FILM (1) selects movieid. TYPE_STAR (2) and any other number fall through to
        // starid.
        if (type == TYPE_FILM){
            url.append("?movieid="+id);
        }else {
            url.append("?starid="+id);
        }

        url.append("&pi="+page);
        url.append("&ps="+15);
        // Cancels earlier "Hot.Information" calls. This one is tagged the same, so a newer page
        // request can cancel it.
        OkHttpUtils.getInstance().cancel("Hot.Information");
        Log.e("getHotInformationString","------------------->"+url.toString());
        Response response = OkHttpUtils.getInstance().getClient()
                .newCall(new Request.Builder()
                .tag("Hot.Information")
                .get()
                .url(url.toString())
                .headers(BaseApplication.getInstance().getHeaders())
                .build()).execute();
        // A non-2xx status closes the body and throws, and the view then receives
        // showFilmInformationError.
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }
        return response.body().string();
    }

    @Override
    public Subscription request(final String id,final int page) {
        // Drops any pending earlier page request so its result cannot arrive after a newer one.
        unsubscribe();
        // defer delays the download until subscription, so it runs on the io scheduler chosen
        // below.
        subscription = Observable.defer(new Func0<Observable<HotFilm>>() {
            @Override
            public Observable<HotFilm> call() {
                Observable<HotFilm> observable = null;
                try {
                    // The whole parsed HotFilm is emitted as is. There is no ServerException
                    // branch for a null parse result here.
                    observable = Observable.just(GsonUtils.format(getFilmInformationString(id,page), HotFilm.class));
                } catch (IOException e) {
                    // IOException from the download becomes an error emission.
                    observable = Observable.error(e);
                }
                return observable;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HotFilm>() {
                    // Empty, because the page is delivered in onNext and nothing follows
                    // completion.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        iFilmformationView.showFilmInformationError(e);
                    }

                    @Override
                    public void onNext(HotFilm detail) {
                        iFilmformationView.showFilmInformation(detail);
                    }
                });
        return subscription;
    }

    @Override
    public void unsubscribe() {
        // The null check covers calls made before any request.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
