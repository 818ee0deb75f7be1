/*
 * Sets a new password for a mobile number once a verification code is given, and reports the
 * parsed FindPwd or an error to an ISetPwdView. request unsubscribes the previous subscription,
 * defers getSetPwdString to the io scheduler and observes on the main thread. The result field
 * holds the raw reply so onError can parse it, which ties the error path to the last body that was
 * read.
 */
package com.m1905.baike.module.main.mine.api;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.FindPwd;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.main.mine.impl.ISetPwdView;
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

public class SetPwdApi implements ISetPwdApi {
    ISetPwdView iSetPwdView;
    private Subscription subscription;
    /**
     * Raw reply of the latest attempt, read by onError on the main thread after being written on
     * the io thread.
     */
    String result;

    public SetPwdApi(ISetPwdView registerView) {
        iSetPwdView = registerView;
    }

    /**
     * Cancels Mine.ReSetPwd calls, then sends mobile, acode and newpassword as one DES2-encrypted,
     * URL-encoded request parameter in a GET.
     */
    final String getSetPwdString(String phone, String code, String newpwd) throws IOException {
        OkHttpUtils.getInstance().cancel("Mine.ReSetPwd");
        StringBuffer url = new StringBuffer("http://api.example/User/findPass");
        StringBuffer query = new StringBuffer();
        String usercodeRandom = "mobile=" + phone + "&acode=" + code+"&newpassword="+newpwd;
        query.append("?request=").append(URLEncoder.encode(DES2.encrypt(usercodeRandom), "UTF-8"));
        url.append(query);

        Request request = new Request.Builder().tag("Mine.ReSetPwd").get().url(url.toString()).headers(BaseApplication.getInstance().getHeaders()).build();
        Response response = OkHttpUtils.getInstance().getClient().newCall(request).execute();
        if (!response.isSuccessful()) {
            // Closes the whole Response, which also releases its body, before raising the
            // IOException.
            response.close();
            throw new IOException("Unexpected code " + response);
        }
        return response.body().string();
    }


    @Override
    public Subscription request(final String phone, final String code, final String newpwd) {
        unsubscribe();
        subscription = Observable.defer(new Func0<Observable<FindPwd>>() {
            @Override
            public Observable<FindPwd> call() {
                Observable<FindPwd> observable;
                // Reset so that a failure before the body is read leaves onError with null rather
                // than an earlier reply.
                result = null;
                try {
                    result = getSetPwdString(phone, code, newpwd);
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
                        // Parses the stored reply text for the error view, and the throwable
                        // itself is not passed on.
                        iSetPwdView.showSetPwdError(GsonUtils.format(result));
                    }

                    @Override
                    public void onNext(FindPwd result) {
                        iSetPwdView.showSetPwdResult(result);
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
