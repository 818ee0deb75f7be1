/*
 * Reports a view of a content item to a statistics endpoint and tells an IStatisticsView whether
 * the call succeeded. request cancels its previous subscription and defers the blocking GET built
 * by getStatisticResString to the io scheduler. It parses the body as a PraiseState and switches
 * to the main thread for the view callbacks. Any IOException from the request becomes an error
 * event for the view.
 */
package com.m1905.baike.module.main.hot.api;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.PraiseState;
import com.m1905.baike.ext.okhttp.OkHttpUtils;
import com.m1905.baike.module.main.hot.impl.IStatisticsView;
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
 * 热词浏览量统计
 */
public class StatisticsApi implements IStatisticsApi {
    private Subscription subscription;

    IStatisticsView iStatisticsView;

    public StatisticsApi(IStatisticsView iStatisticsView) {
        this.iStatisticsView = iStatisticsView;
    }

    /**
     * 浏览量统计
     *
     * @param contentid:内容ID
     * @return 统计结果
     * */
    final String getStatisticResString(String contentid) throws IOException {
        StringBuffer sb = new StringBuffer("http://203.0.113.10:8099/index.php?s=/api/article/lists/token/YOUR_API_TOKEN/");
        // The id goes in as path segments: with a type of "1" from BaseApplication and contentid
        // "42", the path ends in online/1/type/view_num/contentid/42.
        sb.append("online/" + BaseApplication.getInstance().getType() + "/type/view_num/contentid");
        sb.append("/" + contentid);

        // Requests tagged Hot.Statistic.Num are cancelled before this one is built, and this one
        // uses the same tag.
        OkHttpUtils.getInstance().cancel("Hot.Statistic.Num");

        Request request = new Request.Builder().tag("Hot.Statistic.Num").get().url(sb.toString()).headers(BaseApplication.getInstance().getHeaders()).build();
        Response response = OkHttpUtils.getInstance().getClient().newCall(request).execute();
        if (response.isSuccessful()) {
            return response.body().string();
        } else {
            // Closing the unread body releases the connection; the IOException thrown next reaches
            // onError through the deferred Observable.
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }
    }

    @Override
    public Subscription request(final String contentid) {
        unsubscribe();
        subscription = Observable
                .defer(new Func0<Observable<PraiseState>>() {
                    @Override
                    public Observable<PraiseState> call() {
                        Observable<PraiseState> observable;
                        try {
                            // defer runs the blocking call only when the chain is subscribed, and
                            // subscribeOn below puts it on an io thread.
                            observable = Observable.just(GsonUtils.format(getStatisticResString(contentid), PraiseState.class));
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
                        iStatisticsView.showPraiseStateError(e);
                    }

                    @Override
                    public void onNext(PraiseState status) {
                        // The parsed object is not passed on; the view only learns that the
                        // request completed successfully.
                        iStatisticsView.showPraiseState();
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
