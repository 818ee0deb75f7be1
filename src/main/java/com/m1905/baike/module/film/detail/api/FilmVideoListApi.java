/*
 * Fetches one page of a film's video list over HTTP and passes it to an IFilmVideoListView.
 * request drops its previous subscription and defers getFilmVideos and GsonUtils parsing onto the
 * io scheduler. On the Android main thread it then calls showVideoView with the data or
 * showVideoErrorView with the failure. The subscription field links request and unsubscribe, and
 * each request replaces it.
 */
package com.m1905.baike.module.film.detail.api;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.FilmVideoList;
import com.m1905.baike.bean.FilmVideoList.VideoEntity;
import com.m1905.baike.ext.exception.ServerException;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.film.detail.iml.IFilmVideoListView;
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

public class FilmVideoListApi implements IFilmVideoListApi {
    IFilmVideoListView filmVideoListView;
    /**
     * Refers to the latest pipeline only; it stays null until the first request, and unsubscribe
     * guards against that.
     */
    private Subscription subscription;

    public FilmVideoListApi(IFilmVideoListView videoListView) {
        filmVideoListView = videoListView;
    }

    @Override
    public Subscription request(final String id, final int pi, final int ps) {
        // Cancelling first prevents an older page's result from arriving after the page now being
        // requested.
        unsubscribe();
        subscription = Observable.defer(new Func0<Observable<VideoEntity>>() {
            @Override
            public Observable<VideoEntity> call() {
                Observable<VideoEntity> observable;
                try {
                    String json = getFilmVideos(id, pi, ps);
                    FilmVideoList videoList = GsonUtils.format(json, FilmVideoList.class);
                    if (videoList != null) {
                        observable = Observable.just(videoList.getData());
                    } else {
                        // A null parse result is reported as ServerException so the view's error
                        // path handles it.
                        observable = Observable.error(new ServerException());
                    }
                } catch (Exception exception) {
                    // Catching Exception routes network and parsing failures alike to
                    // showVideoErrorView.
                    observable = Observable.error(exception);
                }
                return observable;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VideoEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        filmVideoListView.showVideoErrorView(e);
                    }

                    @Override
                    public void onNext(VideoEntity videoEntity) {
                        filmVideoListView.showVideoView(videoEntity);
                    }
                });
        return subscription;
    }

    final String getFilmVideos(String movieId, int page, int size) throws IOException {
        StringBuffer buffer = new StringBuffer("http://mobile.example/filmwiki/videoList");
        buffer.append("?picWidth=170&picHeight=270");
        // With movieId "42", page 2 and size 10 the query reads
        // ?picWidth=170&picHeight=270&movieid=42&pi=2&ps=10.
        buffer.append("&movieid=")
                .append(movieId);
        buffer.append("&pi=")
                .append(page);
        buffer.append("&ps=")
                .append(size);
        // The tag given to cancel is the same one set on the request below, so the cancel targets
        // calls made by this method.
        OkHttpUtils.getInstance().cancel("Film.video");
        Request request = new Request.Builder().tag("Film.video")
                .get()
                .url(buffer.toString())
                .headers(BaseApplication.getInstance().getHeaders())
                .build();
        // The blocking execute runs on an io thread because request subscribes on Schedulers.io.
        Response response = OkHttpUtils.getInstance().getClient().newCall(request).execute();
        if (response.isSuccessful()) {
            return response.body().string();
        } else {
            // The unread body is closed before the throw; the IOException then reaches onError
            // through the catch in request.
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
