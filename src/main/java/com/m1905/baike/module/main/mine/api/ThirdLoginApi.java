/*
 * Exchanges a third-party login's token data for a User by POSTing the values as a form, and
 * reports the result or an error to an IThirdLoginView. request wraps getThirdLoginString in a
 * deferred Observable that runs on the io scheduler and delivers on the main thread. It stores the
 * new subscription in the field without unsubscribing the earlier one, so unsubscribe acts only on
 * the subscription from the latest request call. The result field hands the raw reply from the io
 * thread to onError.
 */
package com.m1905.baike.module.main.mine.api;

import android.util.Log;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.User;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.main.mine.impl.IThirdLoginView;
import com.m1905.baike.parser.GsonUtils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class ThirdLoginApi implements IThirdLoginApi {
    IThirdLoginView iThirdLoginView;
    private Subscription subscription;
    String result;

    public ThirdLoginApi(IThirdLoginView loginView) {
        iThirdLoginView = loginView;
    }

    /**
     * Values go in an application/x-www-form-urlencoded body over POST rather than in an encrypted
     * query, and the URL is the bare endpoint. Calls tagged Mine.ThirdLogin are cancelled before
     * the new one is sent with that tag.
     */
    final String getThirdLoginString(String access_token, String uid, String remind_in, String expires_in,String callbackname) throws IOException {
        Log.e("getThirdLoginString","----------------------->");
        OkHttpUtils.getInstance().cancel("Mine.ThirdLogin");
        StringBuffer url = new StringBuffer("http://api.example/User/getMauthUserInfo");
        Request request = null;
        FormBody body = null;
        // Wrapping the builder failure as IOException lets the catch in call() turn a bad argument
        // into onError, like a network failure.
        try {
            body = new FormBody.Builder()
                    .add("access_token", access_token)
                    .add("uid", uid)
                    .add("remind_in", remind_in)
                    .add("expires_in", expires_in)
                    .add("callbackname",callbackname)
                    .build();
        } catch (Exception e) {
            // a missing form value cannot be sent
            throw new IOException("Invalid login form value", e);
        }
        request = new Request.Builder().tag("Mine.ThirdLogin").post(body).url(url.toString()).headers(BaseApplication.getInstance().getHeaders()).build();
        Response response = OkHttpUtils.getInstance().getClient().newCall(request).execute();
        // A non-2xx status closes the body and throws IOException. result then stays null, so
        // onError formats null.
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }
        return response.body().string();
    }


    @Override
    public Subscription request(final String access_token, final String uid, final String remind_in, final String expires_in,final String callbackname) {
        // Nothing is sent until subscribe runs. subscribeOn(io) then executes the blocking POST
        // off the main thread.
        subscription = Observable.defer(new Func0<Observable<User>>() {
            @Override
            public Observable<User> call() {
                Observable<User> observable;
                // Cleared per attempt so onError never parses a reply left over from an earlier
                // login.
                result = null;
                try {
                    result = getThirdLoginString(access_token, uid, remind_in, expires_in,callbackname);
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
                        Log.e("onError","----------------------->");
                        // Passes the parsed raw reply to the view instead of the throwable. After
                        // a failed or cancelled call, this is null.
                        iThirdLoginView.showThirdLoginError(GsonUtils.format(result));
                    }

                    @Override
                    public void onNext(User result) {
                        Log.e("onNext","----------------------->");
                        iThirdLoginView.showThirdLoginResult(result);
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
