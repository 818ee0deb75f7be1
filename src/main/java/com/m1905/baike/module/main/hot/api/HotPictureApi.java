/*
 * Loads the top-picture list, which takes no arguments, and passes the parsed HotPicture to a
 * view. The request method ends its earlier subscription and runs the blocking path-style call on
 * the io scheduler. It parses the body with GsonUtils.formatChange and reports the list or the
 * error on the Android main thread. Both URL builders cancel calls tagged "Hot.Top.Picture" before
 * sending their own request.
 */
package com.m1905.baike.module.main.hot.api;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.HotPicture;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.main.hot.impl.IHotPictureView;
import com.m1905.baike.parser.GsonUtils;

import java.io.IOException;

import okhttp3.Request;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class HotPictureApi implements IHotPictureApi {
    /**
     * Latest subscription from request, ended by the next request or by unsubscribe.
     */
    private Subscription subscription;
    /**
     * Receives the picture list or the error on the main thread.
     */
    IHotPictureView iHotPictureView;

    public HotPictureApi(IHotPictureView iHotPictureView) {
        this.iHotPictureView = iHotPictureView;
    }

    /**
     * Fixed URL with no parameters; request uses the path-style builder below instead.
     */
    private String getHotPictureString() throws IOException {
        OkHttpUtils.getInstance().cancel("Hot.Top.Picture");

        final okhttp3.Response response = OkHttpUtils.getInstance().getClient().newCall(new Request.Builder().tag("Hot.Top.Picture").get().url("http://wiki-api.example/Indexwiki/topPic").headers(BaseApplication.getInstance().getHeaders()).build()).execute();

        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }

        return response.body().string();
    }
    /**
     * 通过文章列表接口获取图片列表
     */
    final String getHotPictureStringChage() throws IOException {
        // Only the application type varies this URL, for example type 1 ends the path with
        // online/1/type/topPic.
        StringBuffer builder = new StringBuffer("http://203.0.113.10:8099/index.php?s=/api/article/lists/token/YOUR_API_TOKEN/")
                .append("online/"+BaseApplication.getInstance().getType()+"/type/topPic");
        // The tag differs from the detail and comment tags, so a picture load never cancels those
        // calls, and they never cancel it.
        OkHttpUtils.getInstance().cancel("Hot.Top.Picture");

        // execute() blocks, so this must run on the io scheduler that request subscribes on.
        final okhttp3.Response response = OkHttpUtils.getInstance().getClient().newCall(new Request.Builder().tag("Hot.Top.Picture").get().url(builder.toString()).headers(BaseApplication.getInstance().getHeaders()).build()).execute();

        // A status outside 200–299 closes the body and becomes an IOException for
        // showHotPictureError.
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }

        return response.body().string();
    }
    @Override
    public Subscription request() {
        // A repeated request ends the earlier subscription, so only the latest list reaches the
        // view.
        unsubscribe();
        // defer delays the network call until subscription, which happens on the io scheduler.
        subscription = Observable.defer(new Func0<Observable<HotPicture>>() {
            @Override
            public Observable<HotPicture> call() {
                Observable<HotPicture> observable;
                try {
                    // Path-style fetch parsed with formatChange; the fixed-URL builder above is
                    // not used here.
                    observable = Observable.just(GsonUtils.formatChange(getHotPictureStringChage(), HotPicture.class));
                } catch (IOException e) {
                    // The IOException is wrapped as an error emission, so it reaches onError
                    // instead of escaping call().
                    observable = Observable.error(e);
                }
                return observable;
            }
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HotPicture>() {
                    // A single item is emitted and then the stream completes, so nothing is needed
                    // here.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        iHotPictureView.showHotPictureError(e);
                    }

                    @Override
                    public void onNext(HotPicture result) {
                        iHotPictureView.showHotPicture(result);
                    }
                });

        // The returned subscription is the one stored, so either handle can cancel it.
        return subscription;
    }

    @Override
    public void unsubscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
