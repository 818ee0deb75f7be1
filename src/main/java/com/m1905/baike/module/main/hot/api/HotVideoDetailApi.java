/*
 * Fetches one video detail by content id and passes the parsed VideoDetail to a view. The request
 * method ends any earlier subscription and runs the blocking query-string call on the io
 * scheduler. It parses the body with GsonUtils.format and reports the result or the error on the
 * Android main thread. Calls are tagged "Hot.Video.Detail", and that tag is cancelled before each
 * new call.
 */
package com.m1905.baike.module.main.hot.api;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.VideoDetail;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.main.hot.impl.IHotVideoDetailView;
import com.m1905.baike.parser.GsonUtils;

import java.io.IOException;

import okhttp3.Request;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class HotVideoDetailApi implements IHotVideoDetailApi {
    private Subscription subscription;
    /**
     * Receives the video detail or the error on the main thread.
     */
    IHotVideoDetailView iHotVideoDetailView;

    public HotVideoDetailApi(IHotVideoDetailView iHotVideoDetailView) {
        this.iHotVideoDetailView = iHotVideoDetailView;
    }

    /**
     * Query-string URL, for example id 42 gives videoDetail?contentid=42; execute() blocks, so
     * this runs on the io scheduler.
     */
    final String getHotVideoDetailString(String id) throws IOException {
        StringBuffer builder = new StringBuffer("http://wiki-api.example/Indexwiki/videoDetail")
                .append("?contentid=" + id);
        // The tag is separate from the information and picture tags, so only earlier video-detail
        // calls are targeted.
        OkHttpUtils.getInstance().cancel("Hot.Video.Detail");

        final okhttp3.Response response = OkHttpUtils.getInstance().getClient().newCall(new Request.Builder().tag("Hot.Video.Detail").get().url(builder.toString()).headers(BaseApplication.getInstance().getHeaders()).build()).execute();

        // A status outside 200–299 closes the body and throws, which request maps to
        // showHotVideoDetailError.
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }

        return response.body().string();
    }

    @Override
    public Subscription request(final String id) {
        // Stops delivery from any earlier request before starting a new one.
        unsubscribe();
        subscription = Observable.defer(new Func0<Observable<VideoDetail>>() {
            @Override
            public Observable<VideoDetail> call() {
                Observable<VideoDetail> observable;
                try {
                    // The IOException from the fetch becomes an error emission, not an exception
                    // thrown out of call().
                    observable = Observable.just(GsonUtils.format(getHotVideoDetailString(id), VideoDetail.class));
                } catch (IOException e) {
                    observable = Observable.error(e);
                }
                return observable;
            }
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VideoDetail>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        iHotVideoDetailView.showHotVideoDetailError(e);
                    }

                    @Override
                    public void onNext(VideoDetail result) {
                        iHotVideoDetailView.showHotVideoDetail(result);
                    }
                });
        // Returns the same subscription it stores, so the caller may cancel it directly or through
        // unsubscribe.
        return subscription;
    }

    @Override
    public void unsubscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
            // Clearing the field makes a second unsubscribe a no-op and drops the ended
            // subscription.
            subscription = null;
        }
    }
}
