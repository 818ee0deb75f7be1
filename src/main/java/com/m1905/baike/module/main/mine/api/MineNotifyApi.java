/*
 * Fetches the topPic endpoint and hands the parsed MineNotify object, or the Throwable, to an
 * IMineNotifyView. request() wraps the blocking getMineNotifyString() call in Observable.defer,
 * runs it on an RxJava io thread and delivers on the Android main thread. The subscription field
 * holds the current chain, and unsubscribe() or a new request releases it. Unlike the encrypted
 * requests, this one sends no query string and keeps no raw-text field.
 */
package com.m1905.baike.module.main.mine.api;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.MineNotify;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.main.mine.impl.IMineNotifyView;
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

public class MineNotifyApi implements IMineNotifyApi {

    IMineNotifyView iMineNotifyView;
    private Subscription subscription;

    public MineNotifyApi(IMineNotifyView iMineNotifyView) {
        this.iMineNotifyView = iMineNotifyView;
    }

    /**
     * Synchronous GET of a fixed URL; throws IOException for a non-2xx status after closing the
     * body, otherwise returns the full body text.
     */
    final String getMineNotifyString() throws IOException {
        // Cancels by the same tag the request below is given, before building it.
        OkHttpUtils.getInstance().cancel("Hot.Top.Picture");
        StringBuffer sb = new StringBuffer("http://api.example/Indexwiki/topPic");
        Request request = new Request.Builder()
                .tag("Hot.Top.Picture")
                .get()
                .url(sb.toString())
                .headers(BaseApplication.getInstance().getHeaders())
                .build();
        Response response = OkHttpUtils.getInstance().getClient().newCall(request).execute();
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }
        return response.body().string();
    }

    @Override
    public Subscription request(String token, String userCode, int page) {
        // Releases the prior chain so a slower earlier reply cannot overwrite a newer one in the
        // view.
        unsubscribe();
        subscription = Observable.defer(new Func0<Observable<MineNotify>>() {
            @Override
            public Observable<MineNotify> call() {
                Observable<MineNotify> observable;
                try {
                    // Fetching and parsing happen together here, at subscription time on the io
                    // thread; an IOException from the call becomes an error emission.
                    observable = Observable.just(GsonUtils.format(getMineNotifyString(), MineNotify.class));
                } catch (IOException e) {
                    observable = Observable.error(e);
                }
                return observable;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MineNotify>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is forwarded as is, since no reply text is stored in this
                        // class.
                        iMineNotifyView.showMineNotifyError(e);
                    }

                    @Override
                    public void onNext(MineNotify mineNotify) {
                        iMineNotifyView.showMineNotify(mineNotify);
                    }
                });

        return subscription;
    }

    @Override
    public void unsubscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

}
