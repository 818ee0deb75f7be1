/*
 * Fetches one page of a film's pictures over HTTP and hands the parsed result to an
 * IFilmPicListView. request cancels its previous subscription. It then defers getFilmImages and
 * GsonUtils parsing onto the io scheduler, switches to the Android main thread, and calls
 * showImgView with the data or showImgErrorView with the error. The subscription field is the only
 * state that request and unsubscribe share, and each call to request replaces it.
 */
package com.m1905.baike.module.film.detail.api;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.FilmPicList;
import com.m1905.baike.bean.FilmPicList.PicEntity;
import com.m1905.baike.ext.exception.ServerException;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.film.detail.iml.IFilmPicListView;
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

public class FilmPicListApi implements IFilmPicListApi {
    IFilmPicListView filmPicListView;
    /**
     * Holds only the most recent pipeline; it stays null until request first runs, which is why
     * unsubscribe checks it.
     */
    private Subscription subscription;

    public FilmPicListApi(IFilmPicListView picListView) {
        filmPicListView = picListView;
    }

    @Override
    public Subscription request(final String id, final int pi, final int ps) {
        // Stopping the old pipeline first keeps an earlier, slower page from reaching the view
        // after the new one is asked for.
        unsubscribe();
        // defer postpones the network call until subscription, so it runs on the io thread chosen
        // below rather than on the caller's thread.
        subscription = Observable.defer(new Func0<Observable<PicEntity>>() {
            @Override
            public Observable<PicEntity> call() {
                Observable<PicEntity> observable;

                try {
                    String json = getFilmImages(id, pi, ps);
                    FilmPicList picList = GsonUtils.format(json, FilmPicList.class);
                    if (picList != null) {
                        observable = Observable.just(picList.getData());
                    } else {
                        observable = Observable.error(new ServerException());
                    }
                } catch (Exception exception) {
                    // Any exception, including a parse failure, becomes an onError event instead
                    // of escaping the Func0.
                    observable = Observable.error(exception);
                }
                return observable;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PicEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        filmPicListView.showImgErrorView(e);
                    }

                    @Override
                    public void onNext(PicEntity picEntity) {
                        filmPicListView.showImgView(picEntity);
                    }
                });
        return subscription;
    }

    final String getFilmImages(String movieId, int page, int size) throws IOException {
        StringBuffer buffer = new StringBuffer("http://mobile.example/filmwiki/picList");
        buffer.append("?picWidth=202&picHeight=202");
        // For movieId "42", page 1 and size 20 the query becomes
        // ?picWidth=202&picHeight=202&movieid=42&pi=1&ps=20.
        buffer.append("&movieid=")
                .append(movieId);
        buffer.append("&pi=")
                .append(page);
        buffer.append("&ps=")
                .append(size);
        // cancel is given the same tag that the request below carries, so it targets requests made
        // by this method.
        OkHttpUtils.getInstance().cancel("Film.image");
        Request request = new Request.Builder().tag("Film.image")
                .get()
                .url(buffer.toString())
                .headers(BaseApplication.getInstance().getHeaders())
                .build();
        // execute is synchronous and blocks the calling thread; request keeps it off the main
        // thread by subscribing on the io scheduler.
        Response response = OkHttpUtils.getInstance().getClient().newCall(request).execute();
        if (response.isSuccessful()) {
            return response.body().string();
        } else {
            // The unread body is closed before throwing so its connection is released; the message
            // embeds the response's string form.
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }
    }

    @Override
    public void unsubscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
