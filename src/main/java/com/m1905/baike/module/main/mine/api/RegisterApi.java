/*
 * Registers an account from a mobile number, verification code and password, and hands the parsed
 * User or an error to an IRegisterView. request defers getRegisterString onto the io scheduler and
 * observes on the main thread. The result field carries the raw response text from the io thread
 * to onError, so the error callback works from what the server returned rather than from the
 * throwable. Each request call first unsubscribes the subscription stored by the previous one.
 */
package com.m1905.baike.module.main.mine.api;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.User;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.main.mine.impl.IRegisterView;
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

public class RegisterApi implements IRegisterApi {
    IRegisterView iRegisterView;
    private Subscription subscription;
    /**
     * Raw body of the latest response. It is set to null at the start of each attempt, so it is
     * still null in onError when the call fails before a body is read.
     */
    String result;

    public RegisterApi(IRegisterView registerView) {
        iRegisterView = registerView;
    }

    /**
     * Cancels earlier Mine.Register calls, then sends mobile, password and acode as one
     * DES2-encrypted, UTF-8 URL-encoded request parameter over GET. Any non-2xx status closes the
     * body and throws IOException.
     */
    final String getRegisterString(String userName, String code, String pwd) throws IOException {
        OkHttpUtils.getInstance().cancel("Mine.Register");
        StringBuffer url = new StringBuffer("http://api.example/User/register");
        StringBuffer query = new StringBuffer();
        String userNamePwd = "mobile="+userName+"&password="+pwd+"&acode="+code;
        query.append("?request=").append(URLEncoder.encode(DES2.encrypt(userNamePwd), "UTF-8"));
        url.append(query);
        Request request = new Request.Builder().tag("Mine.Register").get().url(url.toString()).headers(BaseApplication.getInstance().getHeaders()).build();
        Response response = OkHttpUtils.getInstance().getClient().newCall(request).execute();
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }
        return response.body().string();
    }


    @Override
    public Subscription request(final String userName, final String code, final String pwd) {
        unsubscribe();
        subscription = Observable.defer(new Func0<Observable<User>>() {
            @Override
            public Observable<User> call() {
                Observable<User> observable;
                result = null;
                try {
                    result = getRegisterString(userName, code, pwd);
                    // Only IOException is caught here. An exception thrown by GsonUtils.format
                    // leaves call(), and defer reports it to the subscriber's onError.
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
                        // Ignores the throwable and parses the stored response text instead. When
                        // the HTTP call itself failed, result is still null at this point.
                        iRegisterView.showRegisterError(GsonUtils.format(result));
                    }

                    @Override
                    public void onNext(User registerResult) {
                        iRegisterView.showRegisterResult(registerResult);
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
