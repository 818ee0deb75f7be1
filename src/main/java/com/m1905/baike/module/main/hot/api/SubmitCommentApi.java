/*
 * Submits a user's comment on a content item and passes the parsed SubmitCommentRes, or the
 * failure, to an ISubmitCommentView. getSubmitCommentResString sends the comment as URL query
 * parameters on a GET request. That request runs synchronously inside a deferred Observable on the
 * io scheduler, and results are observed on the Android main thread. request first unsubscribes
 * the previous chain, and the newest Subscription is both stored and returned.
 */
package com.m1905.baike.module.main.hot.api;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.SubmitCommentRes;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.main.hot.impl.ISubmitCommentView;
import com.m1905.baike.parser.GsonUtils;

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

/**
 * 热词评论
 */
public class SubmitCommentApi implements ISubmitCommentApi {
    private Subscription subscription;

    ISubmitCommentView iSubmitCommentView;

    public SubmitCommentApi(ISubmitCommentView iSubmitCommentView) {
        this.iSubmitCommentView = iSubmitCommentView;
    }

    /**
     * 提交评论
     *
     * @param usercode:用户编码
     * @param contentid:内容ID
     * @param content:评论内容
     * @param type:类型
     * @return 评论是否成功
     * */
    final String getSubmitCommentResString(String usercode, String contentid, String content, String type) throws IOException {
        StringBuffer sb = new StringBuffer("http://api.example/Commentwiki/index");
        // usercode, contentid and type are appended as given, so callers must pass URL-safe
        // values. The content is encoded further down: String.valueOf turns a null comment into
        // the text "null", and "a b&c" becomes "a+b%26c".
        sb.append("?usercode=" + usercode);
        sb.append("&contentid=" + contentid);
        // 评论内容需编码，避免其中的 & # 等字符破坏查询参数
        sb.append("&content=" + URLEncoder.encode(String.valueOf(content), "UTF-8"));
        sb.append("&type=" + type);

        // Calls tagged Hot.SubmitComment are cancelled before this one is built, and this one
        // carries the same tag.
        OkHttpUtils.getInstance().cancel("Hot.SubmitComment");

        Request request = new Request.Builder().tag("Hot.SubmitComment").get().url(sb.toString()).headers(BaseApplication.getInstance().getHeaders()).build();

        // execute blocks the calling thread; request runs it on an io thread via subscribeOn.
        Response response = OkHttpUtils.getInstance().getClient().newCall(request).execute();
        if (response.isSuccessful()) {
            return response.body().string();
        } else {
            // A non-2xx response has its body closed and becomes an IOException, which request
            // passes on to showSubmitError.
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }
    }

    @Override
    public Subscription request(final String usercode, final String contentid, final String content, final String type) {
        // Stops any earlier submission chain before the field is overwritten.
        unsubscribe();
        subscription = Observable
                .defer(new Func0<Observable<SubmitCommentRes>>() {
                    @Override
                    public Observable<SubmitCommentRes> call() {
                        Observable<SubmitCommentRes> observable;
                        try {
                            observable = Observable.just(GsonUtils.format(getSubmitCommentResString(usercode, contentid, content, type), SubmitCommentRes.class));
                        } catch (IOException e) {
                            observable = Observable.error(e);
                        }
                        return observable;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubmitCommentRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        iSubmitCommentView.showSubmitError(e);
                    }

                    @Override
                    public void onNext(SubmitCommentRes status) {
                        iSubmitCommentView.showSubmitResult(status);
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
