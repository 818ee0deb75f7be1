/*
 * Asks the server's findPassVer endpoint about a phone number and passes the parsed SendVer reply,
 * or the failed reply's text, to an IFindPwdVerView. request() defers the blocking
 * getFindPwdVerString() call onto an RxJava io thread and observes on the Android main thread. The
 * subscription field lets a new request or unsubscribe() stop delivery from the previous chain.
 * The result field carries the body text from the background run to the main-thread error handler.
 */
package com.m1905.baike.module.main.mine.api;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.SendVer;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.main.mine.impl.IFindPwdVerView;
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

public class FindPwdVerApi implements IFindPwdVerApi {

    IFindPwdVerView iFindPwdVerView;
    private Subscription subscription;
    /**
     * Written on the io thread and read in onError on the main thread; null until a reply body has
     * been read.
     */
    String result;

    public FindPwdVerApi(IFindPwdVerView iFindPwdVerView) {
        this.iFindPwdVerView = iFindPwdVerView;
    }

    /**
     * Synchronous OkHttp call that throws IOException for transport failures and for any non-2xx
     * status, after closing that response's body.
     */
    final String getFindPwdVerString(String phone) throws IOException {
        OkHttpUtils.getInstance().cancel("Mine.FindPwdVer");
        StringBuffer sb = new StringBuffer("http://api.example/User/findPassVer");
        // the query parameters are sent DES-encrypted
        sb.append("?request=" + URLEncoder.encode(DES2.encrypt("mobile=" + phone), "UTF-8"));
        Request request = new Request.Builder()
                .tag("Mine.FindPwdVer")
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
    public Subscription request(String phone) {
        // Unsubscribes any earlier chain before replacing the field, otherwise its reply could
        // still reach the view.
        unsubscribe();
        subscription = Observable
                .defer(new Func0<Observable<SendVer>>() {
                    @Override
                    public Observable<SendVer> call() {
                        Observable<SendVer> observable;
                        // Reset per run so a failure before the body arrives leaves null instead
                        // of a stale reply.
                        result = null;
                        try {
                            // Saved before parsing so a parse failure still leaves the server text
                            // available to onError.
                            result = getFindPwdVerString(phone);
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
                        // Reports the stored text, not the exception, so a transport failure shows
                        // a null-based result.
                        iFindPwdVerView.showFindPwdVerError(GsonUtils.format(result));
                    }

                    @Override
                    public void onNext(SendVer sendVer) {
                        iFindPwdVerView.showFindPwdVerResult(sendVer);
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
