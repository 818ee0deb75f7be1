/*
 * Uploads an avatar image as a multipart POST and reports the parsed Result to a view. request
 * first drops any earlier subscription. It then defers the blocking upload to an io thread and
 * delivers on the main thread. A reply that parses to null becomes a ServerException, so the view
 * receives a Result or an error. Every caught exception reaches showModifyError unchanged.
 */
package com.m1905.baike.module.main.mine.api;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.Result;
import com.m1905.baike.ext.exception.ServerException;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.main.mine.impl.IModifyView;
import com.m1905.baike.parser.GsonUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 *
 * 类说明：修改头像
 *
 */
public class ChangeAvatorApi implements IChangeAvator {
    private Subscription subscription;
    IModifyView iModifyView;

    public ChangeAvatorApi(IModifyView iModifyView) {
        this.iModifyView = iModifyView;
    }

    /**
     * Cancels any in-flight upload with the same tag. The form carries the file as Filedata under
     * its own file name, plus userid and a fixed profile_type of 1.
     */
    final String getModifyResult(String userid, File avator) throws IOException {
        StringBuffer url = new StringBuffer("http://d.example/ddmobile/auth/updateProfile");

        OkHttpUtils.getInstance().cancel("Mine.avator");
        // The file's bytes are sent with a generic binary type rather than an image type.
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), avator);

        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("Filedata", avator.getName(), fileBody)
                .addFormDataPart("userid", userid)
                .addFormDataPart("profile_type", "1")
                .build();

        Request request = new Request.Builder()
                .tag("Mine.avator")
                .post(requestBody)
                .url(url.toString())
                .headers(BaseApplication.getInstance().getHeaders())
                .build();
        Response response = OkHttpUtils.getInstance().getClient().newCall(request).execute();
        // A non-success status closes the response unread and throws. The view then gets only this
        // exception, whose message includes the response's status.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("Unexpected code " + response);
        }
        return response.body().string();
    }

    @Override
    public Subscription request(final String usercode, final File file) {
        // Dropping the earlier subscription means only the latest upload's outcome reaches the
        // view.
        unsubscribe();
        subscription = Observable.defer(new Func0<Observable<Result>>() {
            @Override
            public Observable<Result> call() {
                Observable<Result> observable;
                try {
                    String resultString = getModifyResult(usercode, file);
                    Result result = GsonUtils.format(resultString, Result.class);
                    // A body that parses to null is reported as ServerException instead of
                    // emitting null to onNext.
                    if (result != null) {
                        observable = Observable.just(result);
                    } else {
                        observable = Observable.error(new ServerException());
                    }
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
                        // The exception is passed on as is. The view decides how to present it.
                        iModifyView.showModifyError(e);
                    }

                    @Override
                    public void onNext(Result result) {
                        iModifyView.showModifyView(result);
                    }
                });
        return subscription;
    }

    @Override
    public void unsubscribe() {
        // Does nothing before the first request.
        if (subscription != null)
            subscription.unsubscribe();
    }
}
