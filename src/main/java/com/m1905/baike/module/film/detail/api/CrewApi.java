/*
 * Fetches the crew list of one film over HTTP and passes the parsed data to an ICrewListView.
 * request wraps the blocking download in getCrewList inside a deferred Observable and runs it on
 * the io scheduler. It parses the JSON into CrewList and delivers either its data or an error to
 * the view on the Android main thread. The returned Subscription lets the caller stop that
 * delivery.
 */
package com.m1905.baike.module.film.detail.api;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.CrewList;
import com.m1905.baike.ext.exception.ServerException;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.film.detail.iml.ICrewListView;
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

public class CrewApi implements ICrewApi {

    /**
     * View that receives the crew data or the failure; observeOn below makes both callbacks run on
     * the main thread.
     */
    ICrewListView infoView;
    /**
     * Handle of the most recent pipeline built by request.
     */
    private Subscription subscription;


    public CrewApi(ICrewListView infoView) {
        this.infoView = infoView;
    }

    /**
     * Performs a synchronous GET and returns the raw body text. It blocks the calling thread,
     * which is why request runs it on the io scheduler. For movieId "123" the URL is
     * .../crewList?format=json&movieid=123.
     */
    final String getCrewList(String movieId) throws IOException {
        StringBuffer url = new StringBuffer("http://api.movies.example/filmwiki/crewList");
        url.append("?format=json");
        url.append("&movieid=").append(movieId);

        // Asks the shared OkHttpUtils to cancel calls tagged "Film.Crew" before issuing a new one.
        // The new request carries the same tag, so the next call here can target it in turn.
        OkHttpUtils.getInstance().cancel("Film.Crew");
        Response response = OkHttpUtils.getInstance().getClient()
                .newCall(new Request.Builder()
                .tag("Film.Crew")
                .get()
                .url(url.toString())
                .headers(BaseApplication.getInstance().getHeaders())
                .build()).execute();
        // A non-2xx status closes the body to release the connection and then throws, so the
        // failure reaches the view through onError.
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }
        // string() reads the whole body into memory and closes it, so the body can be read only
        // once.
        return response.body().string();
    }

    @Override
    public Subscription request(final String movieId) {
        unsubscribe();
        // defer postpones the download until subscription, so it runs on the io thread picked by
        // subscribeOn and not on the caller's thread.
        subscription = Observable.defer(new Func0<Observable<CrewList.DataEntity>>() {
            @Override
            public Observable<CrewList.DataEntity> call() {
                Observable<CrewList.DataEntity> observable = null;
                CrewList bean = null;
                try {
                    bean = GsonUtils.format(getCrewList(movieId), CrewList.class);
                    // A null parse result is reported as ServerException instead of emitting null
                    // to the view.
                    if (bean != null) {
                        observable = Observable.just(bean.getData());
                    } else {
                        observable = Observable.error(new ServerException());
                    }
                } catch (IOException e) {
                    // Network and status failures become an error emission. Exceptions thrown from
                    // call itself are also routed to onError by defer.
                    observable = Observable.error(e);
                }
                return observable;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CrewList.DataEntity>() {
                    // Nothing to do, because the single item has already been handled in onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        infoView.showCrewListError(e);
                    }

                    @Override
                    public void onNext(CrewList.DataEntity detail) {
                        infoView.showCrewListView(detail);
                    }
                });
        return subscription;
    }

    @Override
    public void unsubscribe() {

    }
}
