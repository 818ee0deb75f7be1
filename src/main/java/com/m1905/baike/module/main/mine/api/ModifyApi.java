/*
 * Sends one user-info change (token, user code, numeric type and value) to the updateUserInfo
 * endpoint and reports the parsed Result, or the Throwable, to an IModifyView. request() defers
 * the blocking getModifyResult() call onto an RxJava io thread and observes on the Android main
 * thread. A null parse result is turned into a ServerException, so the view sees either a non-null
 * Result or an error. The subscription field lets a new request or unsubscribe() stop the previous
 * chain.
 */
package com.m1905.baike.module.main.mine.api;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.Result;
import com.m1905.baike.ext.exception.ServerException;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.main.mine.impl.IModifyView;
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

public class ModifyApi implements IModifyApi {
    private Subscription subscription;
    IModifyView modifyView;


    public ModifyApi(IModifyView modifyView) {
        this.modifyView = modifyView;
    }

    /**
     * Runs the GET synchronously; a non-2xx status closes the whole response and throws
     * IOException, otherwise the body text is returned.
     */
    final String getModifyResult(String token, String usercode, int type, String value) throws IOException {
        StringBuffer sb = new StringBuffer("http://api.example/User/updateUserInfo");
        // the query parameters are sent DES-encrypted
        sb.append("?request=" + URLEncoder.encode(DES2.encrypt("token=" + token + "&usercode=" + usercode + "&type=" + type + "&value=" + value), "UTF-8"));
        // The cancel by this tag happens after the URL is built but before the new request with
        // the same tag is sent.
        OkHttpUtils.getInstance().cancel("Mine.userinfp");
        Request request = new Request.Builder()
                .tag("Mine.userinfp")
                .get()
                .url(sb.toString())
                .headers(BaseApplication.getInstance().getHeaders())
                .build();
        Response response = OkHttpUtils.getInstance().getClient().newCall(request).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("Unexpected code " + response);
        }
        return response.body().string();
    }

    @Override
    public Subscription request(String token, String usercode, int type, String value) {
        // Unsubscribes the earlier chain first, so only the newest change can report to the view.
        unsubscribe();
        subscription = Observable.defer(new Func0<Observable<Result>>() {
            @Override
            public Observable<Result> call() {
                Observable<Result> observable;
                try {
                    // Any exception from the call or from parsing lands in the catch below,
                    // because it catches Exception rather than only IOException.
                    Result result = GsonUtils.format(getModifyResult(token, usercode, type, value), Result.class);
                    // A null Result is mapped to ServerException, so onNext never receives null
                    // from this path.
                    observable = result != null ? Observable.just(result) :
                            Observable.<Result>error(new ServerException());
                } catch (Exception e) {
                    observable = Observable.error(e);
                }
                return observable;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Result>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Gets the raw Throwable: an IOException, a parsing exception or the
                        // ServerException for an empty parse.
                        modifyView.showModifyError(e);
                    }

                    @Override
                    public void onNext(Result result) {
                        modifyView.showModifyView(result);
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
