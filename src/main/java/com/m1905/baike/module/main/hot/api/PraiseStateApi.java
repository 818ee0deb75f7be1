/*
 * Checks whether a user has already praised a content item and passes the result to an
 * IPraiseStateView. request first drops any earlier subscription. It then defers the blocking HTTP
 * GET built by getSubmitCommentResString onto the io scheduler and parses the JSON body into a
 * PraiseState. The result, or any IOException, reaches the view on the Android main thread. The
 * latest subscription is kept in a field so that unsubscribe can stop it.
 */
package com.m1905.baike.module.main.hot.api;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.PraiseState;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.main.hot.impl.IPraiseStateView;
import com.m1905.baike.parser.GsonUtils;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * 用户对热词的点赞状态
 */
public class PraiseStateApi implements IPraiseStateApi {
    /**
     * Holds the most recent chain started by request; it is replaced on each call and stopped by
     * unsubscribe.
     */
    private Subscription subscription;

    IPraiseStateView iPraiseStateView;

    public PraiseStateApi(IPraiseStateView iPraiseStateView) {
        this.iPraiseStateView = iPraiseStateView;
    }

    /**
     * 判断某个用户是否已对内容点赞
     *
     * @param usercode:用户编码
     * @param contentid:内容ID
     * @return 用户点赞状态
     * */
    final String getSubmitCommentResString(String usercode, String contentid) throws IOException {
        // With usercode "u1" and contentid "42" the query becomes ?usercode=u1&contentid=42; both
        // values are appended without encoding, so they must already be URL-safe.
        StringBuffer sb = new StringBuffer("http://api.example/Commentwiki/isContentPraise");
        sb.append("?usercode=" + usercode);
        sb.append("&contentid=" + contentid);

        // Calls tagged Hot.Praise.State are cancelled before the new call is started, and the new
        // call carries the same tag.
        OkHttpUtils.getInstance().cancel("Hot.Praise.State");

        Request request = new Request.Builder().tag("Hot.Praise.State").get().url(sb.toString()).headers(BaseApplication.getInstance().getHeaders()).build();
        // execute blocks until the response arrives, so this method must run off the main thread,
        // which request arranges through subscribeOn.
        Response response = OkHttpUtils.getInstance().getClient().newCall(request).execute();
        if (response.isSuccessful()) {
            return response.body().string();
        } else {
            // The unread body is closed to free the connection before the failure is reported as
            // an IOException, which request turns into an error event.
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }
    }

    @Override
    public Subscription request(final String usercode, final String contentid) {
        unsubscribe();
        subscription = Observable
                .defer(new Func0<Observable<PraiseState>>() {
                    @Override
                    public Observable<PraiseState> call() {
                        Observable<PraiseState> observable;
                        try {
                            observable = Observable.just(GsonUtils.format(getSubmitCommentResString(usercode, contentid), PraiseState.class));
                        } catch (IOException e) {
                            observable = Observable.error(e);
                        }
                        return observable;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PraiseState>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        iPraiseStateView.showPraiseStateError(e);
                    }

                    @Override
                    public void onNext(PraiseState status) {
                        iPraiseStateView.showPraiseState(status);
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
