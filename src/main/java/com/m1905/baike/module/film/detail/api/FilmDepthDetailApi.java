/*
 * Downloads the in-depth detail of one film and passes the parsed DepthDetail data to an
 * IFilmDepthDetailView. getDepthInfo performs the blocking GET. request defers that call to the io
 * scheduler and delivers showDepthDetail or showDepthError on the Android main thread. The
 * Subscription is kept in a field, and request calls unsubscribe first so only the newest request
 * reports to the view.
 */
package com.m1905.baike.module.film.detail.api;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.DepthDetail;
import com.m1905.baike.ext.exception.ServerException;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.film.detail.iml.IFilmDepthDetailView;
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

public class FilmDepthDetailApi implements IFilmDepthDetailApi {

    /**
     * Receiver of the result or error, always called on the main thread because of observeOn.
     */
    IFilmDepthDetailView filmDepthDetailView;
    /**
     * Latest subscription from request; it is null before the first call.
     */
    private Subscription subscription;


    public FilmDepthDetailApi(IFilmDepthDetailView filmDepthDetailView) {
        this.filmDepthDetailView = filmDepthDetailView;
    }

    /**
     * Synchronous GET that blocks until the body is read. Unlike the sibling APIs, the URL has no
     * format parameter: for movieId "789" it is .../depthDetail?movieid=789.
     */
    final String getDepthInfo(String movieId) throws IOException {
        StringBuffer url = new StringBuffer("http://api.movies.example/filmwiki/depthDetail");
        url.append("?movieid=").append(movieId);
        // Cancels earlier "Film.depth" calls through the shared client holder. The same tag is set
        // on this request so that a later call can cancel it.
        OkHttpUtils.getInstance().cancel("Film.depth");
        Response response = OkHttpUtils.getInstance().getClient()
                .newCall(new Request.Builder()
                .tag("Film.depth")
                .get()
                .url(url.toString())
                .headers(BaseApplication.getInstance().getHeaders())
                .build()).execute();

        BaseApplication.getInstance().getHeaders().toString();
        // A non-2xx status closes the whole response, which also releases its body, and then
        // throws. That IOException is then shown through showDepthError.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("Unexpected code " + response);
        }
        // string() consumes and closes the body, so it can be read only once.
        return response.body().string();
    }

    @Override
    public Subscription request(final String movieId) {
        // Drops any earlier pending pipeline so a stale response cannot reach showDepthDetail
        // after a newer request.
        unsubscribe();
        // With defer, the download runs when the subscription is made, on the io scheduler, and
        // again for each new subscription.
        subscription = Observable.defer(new Func0<Observable<DepthDetail.DataEntity>>() {
            @Override
            public Observable<DepthDetail.DataEntity> call() {
                Observable<DepthDetail.DataEntity> observable = null;
                DepthDetail bean = null;
                try {
                    bean = GsonUtils.format(getDepthInfo(movieId),DepthDetail.class);
                    // A null parse result is turned into ServerException instead of emitting null.
                    if (bean != null) {
                        observable = Observable.just(bean.getData());
                    } else {
                        observable = Observable.error(new ServerException());
                    }
                } catch (IOException e) {
                    // IOException from the network or the status check becomes an error emission
                    // handled in onError.
                    observable = Observable.error(e);
                }
                return observable;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DepthDetail.DataEntity>() {
                    // Empty on purpose, because the single emitted item is handled in onNext.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        filmDepthDetailView.showDepthError(e);
                    }

                    @Override
                    public void onNext(DepthDetail.DataEntity detail) {
                        filmDepthDetailView.showDepthDetail(detail);
                    }
                });
        return subscription;
    }

    @Override
    public void unsubscribe() {
        // The null check is needed because the field is unset until the first request.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
