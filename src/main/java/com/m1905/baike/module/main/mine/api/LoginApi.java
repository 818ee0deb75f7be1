/*
 * Sends a username and password to the server's login endpoint and hands the parsed User, or the
 * reply text on failure, to an ILoginView. request() builds a deferred Observable whose factory
 * calls the blocking getMineNotifyString() on an RxJava io thread, then delivers on the Android
 * main thread. The subscription field is replaced on each request after the old one is
 * unsubscribed. The result field keeps the raw body text for the error callback.
 */
package com.m1905.baike.module.main.mine.api;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.User;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.main.mine.impl.ILoginView;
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

public class LoginApi implements ILoginApi {

    ILoginView iLoginView;
    private Subscription subscription;
    /**
     * Shared between the background factory and the main-thread onError; holds the latest reply
     * body or null.
     */
    String result;

    public LoginApi(ILoginView iLoginView) {
        this.iLoginView = iLoginView;
    }

    /**
     * Performs the login GET synchronously; a non-2xx response has its body closed and becomes an
     * IOException instead of returned text.
     */
    final String getMineNotifyString(String username, String password) throws IOException {
        OkHttpUtils.getInstance().cancel("Mine.login");
        StringBuffer sb = new StringBuffer("http://api.example/User/login");
        // the query parameters are sent DES-encrypted
        sb.append("?request=" + URLEncoder.encode(DES2.encrypt("username=" + username + "&password=" + password), "UTF-8"));
        Request request = new Request.Builder()
                .tag("Mine.login")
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
    public Subscription request(String username, String password) {
        // Stops the earlier login chain so only the most recent request can report to the view.
        unsubscribe();
        subscription = Observable.defer(new Func0<Observable<User>>() {
            @Override
            public Observable<User> call() {
                Observable<User> observable;
                // Cleared first so that a failed network call leaves null rather than the previous
                // attempt's body.
                result = null;
                try {
                    // Stored before Gson parsing, so a reply that fails to parse is still
                    // available as text in onError.
                    result = getMineNotifyString(username,password);
                    observable = Observable.just(GsonUtils.format(result, User.class));
                } catch (IOException e) {
                    observable = Observable.error(e);
                }
                return observable;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the formatted reply text instead of the exception; this is null
                        // when no body was received.
                        iLoginView.showLoginError(GsonUtils.format(result));
                    }

                    @Override
                    public void onNext(User user) {
                        iLoginView.showLoginResult(user);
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
