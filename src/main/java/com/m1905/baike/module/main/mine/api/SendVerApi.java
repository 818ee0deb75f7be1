/*
 * Asks the server to send a verification message to a phone number for a given template id, and
 * reports the parsed SendVer or an error to an ISendVerView. request unsubscribes the previous
 * subscription, then defers getSendVerString onto the io scheduler and delivers callbacks on the
 * main thread. The result field links the io-side call and the main-thread onError by holding the
 * raw response text between them.
 */
package com.m1905.baike.module.main.mine.api;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.SendVer;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.main.mine.impl.ISendVerView;
import com.m1905.baike.parser.GsonUtils;
import com.m1905.baike.util.DES2;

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

public class SendVerApi implements ISendVerApi {
    ISendVerView iSendVerView;
    private Subscription subscription;
    /**
     * Raw response text of the current attempt. It is reset to null inside the deferred block
     * before each network call.
     */
    String result;

    public SendVerApi(ISendVerView registerView) {
        iSendVerView = registerView;
    }

    /**
     * Cancels pending Mine.SendVer calls, then GETs with mobile and templateid joined into one
     * string, passed through DES2.encrypt and URL-encoded as UTF-8. A non-2xx status closes the
     * body and throws IOException, which the caller turns into onError.
     */
    final String getSendVerString(String phone, String templateid) throws IOException {
        OkHttpUtils.getInstance().cancel("Mine.SendVer");
        StringBuffer url = new StringBuffer("http://api.example/User/sendVer");
        StringBuffer query = new StringBuffer();
        String usercodeRandom = "mobile="+phone+ "&templateid=" + templateid;
        query.append("?request=").append(URLEncoder.encode(DES2.encrypt(usercodeRandom), "UTF-8"));
        url.append(query);

        Request request = new Request.Builder().tag("Mine.SendVer").get().url(url.toString()).headers(BaseApplication.getInstance().getHeaders()).build();
        Response response = OkHttpUtils.getInstance().getClient().newCall(request).execute();
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }
        return response.body().string();
    }


    @Override
    public Subscription request(final String phone, final String templateid) {
        unsubscribe();
        subscription = Observable.defer(new Func0<Observable<SendVer>>() {
            @Override
            public Observable<SendVer> call() {
                Observable<SendVer> observable;
                result = null;
                try {
                    result = getSendVerString(phone,templateid);
                    // A successful HTTP response is parsed into SendVer here. A body that does not
                    // parse still goes to onError through defer, with result already holding its
                    // text.
                    observable = Observable.just(GsonUtils.format(result, SendVer.class));
                } catch (IOException e) {
                    observable = Observable.error(e);
                }
                return observable;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SendVer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error view receives the parsed raw response, not the throwable.
                        // After a network failure, that raw response is null because of the reset
                        // in call().
                        iSendVerView.showSendVerError(GsonUtils.format(result));
                    }

                    @Override
                    public void onNext(SendVer result) {
                        iSendVerView.showSendVerResult(result);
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
