/*
 * Sends a nickname change for a user code to the server and passes the parsed reply to an
 * IModifyView. request drops any earlier subscription, then wraps getModifyResult in a deferred
 * Observable so the blocking HTTP call runs on the io scheduler while the view callbacks run on
 * the Android main thread. The subscription field is the only state that request and unsubscribe
 * share, and the view is fixed at construction.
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

public class ModifyNickApi implements IModifyNickApi {
    IModifyView iModifyNickView;
    private Subscription subscription;

    public ModifyNickApi(IModifyView modifyNickView) {
        iModifyNickView = modifyNickView;
    }

    /**
     * Builds usercode=…&nickname=…, passes that whole string through DES2.encrypt and URL-encodes
     * the output as UTF-8 into the single request query parameter. It blocks the calling thread,
     * so it is only called from inside the deferred block that request puts on the io scheduler.
     */
    final String getModifyResult(String usercode, String nickname) throws IOException {
        StringBuffer url = new StringBuffer("http://api.example/User/updateNick");
        StringBuffer query = new StringBuffer();
        String usercodeNick = "usercode=" + usercode + "&nickname=" + nickname;
        query.append("?request=").append(URLEncoder.encode(DES2.encrypt(usercodeNick), "UTF-8"));
        url.append(query);
        // Cancels calls tagged Mine.nickname through OkHttpUtils before a new request is built
        // with that same tag.
        OkHttpUtils.getInstance().cancel("Mine.nickname");
        Request request = new Request.Builder().tag("Mine.nickname").get().url(url.toString()).headers(BaseApplication.getInstance().getHeaders()).build();
        Response response = OkHttpUtils.getInstance().getClient().newCall(request).execute();
        // isSuccessful is false for any status outside 200–299. The body is closed to release the
        // connection, and the IOException is turned into onError by request's defer block.
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }
        return response.body().string();
    }


    @Override
    public Subscription request(final String usercode, final String nickname) {
        // Clears the previous subscription first, so a second call made before the first one
        // finishes does not also deliver its result to the view.
        unsubscribe();
        // defer postpones the network call until subscription time. Combined with subscribeOn(io),
        // this keeps the request off the main thread.
        subscription = Observable.defer(new Func0<Observable<Result>>() {
            @Override
            public Observable<Result> call() {
                Observable<Result> observable;
                try {
                    Result result = GsonUtils.format(getModifyResult(usercode, nickname), Result.class);
                    // A null parse result becomes a ServerException. Because the block catches
                    // Exception rather than only IOException, parse failures also arrive in
                    // onError instead of being thrown.
                    observable = result != null ? Observable.just(result) : Observable.<Result>error(new ServerException());
                } catch (Exception e) {
                    observable = Observable.error(e);
                }
                return observable;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Result>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Forwards the throwable unchanged, whether it came from the HTTP status
                        // check, the parser or the ServerException.
                        iModifyNickView.showModifyError(e);
                    }

                    @Override
                    public void onNext(Result result) {
                        iModifyNickView.showModifyView(result);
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
