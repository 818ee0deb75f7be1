/*
 * Declares a three-argument request returning a Subscription, plus unsubscribe.
 */
package com.m1905.baike.module.main.mine.api;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.FindPwd;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.main.mine.impl.IFindPwdView;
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

public class FindPwdApi implements IFindPwdApi {

    IFindPwdView iFindPwdView;
    private Subscription subscription;
    String result;

    /**
     * Keeps the view that receives the parsed reply or the error text.
     */
    public FindPwdApi(IFindPwdView iFindPwdView) {
        this.iFindPwdView = iFindPwdView;
    }

    /**
     * Blocks on OkHttp's synchronous execute(), so callers must run it off the main thread. A
     * non-2xx status closes the body and throws IOException, and string() reads the whole body
     * otherwise.
     */
    final String getFindPwdString(String phone, String verCode, String password) throws IOException {
        // Cancels through OkHttpUtils by the same tag that the new request carries below, before
        // that request is built.
        OkHttpUtils.getInstance().cancel("Mine.FindPwd");
        StringBuffer sb = new StringBuffer("http://api.example/User/findPass");
        // the query parameters are sent DES-encrypted
        sb.append("?request=" + URLEncoder.encode(DES2.encrypt("mobile=" + phone + "&acode=" + verCode + "&newpassword=" + password), "UTF-8"));
        Request request = new Request.Builder()
                .tag("Mine.FindPwd")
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
    public Subscription request(String phone, String verCode, String password) {
        // Drops the previous chain first, so an older reply can no longer reach the view once a
        // newer request has started.
        unsubscribe();
        // Observable.defer postpones the network call until subscription, so subscribeOn(io) moves
        // it to a background thread and observeOn hands the outcome to the main thread.
        subscription = Observable
                .defer(new Func0<Observable<FindPwd>>() {
                    @Override
                    public Observable<FindPwd> call() {
                        Observable<FindPwd> observable;
                        // Cleared on every run so onError never shows text left from an earlier
                        // request.
                        result = null;
                        try {
                            // The raw text is stored before parsing. If parsing then fails, the
                            // error path still has the server's reply; if the call itself failed,
                            // result stays null.
                            result = getFindPwdString(phone, verCode, password);
                            observable = Observable.just(GsonUtils.format(result, FindPwd.class));
                        } catch (IOException e) {
                            observable = Observable.error(e);
                        }
                        return observable;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FindPwd>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Passes the saved body text through GsonUtils rather than the Throwable,
                        // so the view gets whatever this run's reply held, or null.
                        iFindPwdView.showFindPwdError(GsonUtils.format(result));
                    }

                    @Override
                    public void onNext(FindPwd findPwd) {
                        iFindPwdView.showFindPwdResult(findPwd);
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
