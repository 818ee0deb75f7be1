package com.m1905.baike.module.main.hot.api;

import com.m1905.baike.bean.VideoDetail;
import com.m1905.baike.parser.GsonUtils;

import java.io.IOException;

import rx.Observable;
import rx.functions.Func0;

class HotVideoDetailApi$2 implements Func0<Observable<VideoDetail>> {

    final HotVideoDetailApi this$0;

    final String val$id;

    HotVideoDetailApi$2(HotVideoDetailApi hotvideodetailapi, String s) {
        this.this$0 = hotvideodetailapi;
        this.val$id = s;
    }

    /**
     * Fetch and parse happen here at subscription time; an IOException is returned as
     * Observable.error, not thrown.
     */
    public Observable<VideoDetail> call() {
        Observable observable;
        try {
            observable = Observable.just(GsonUtils.format(this$0.getHotVideoDetailString(val$id),
                    VideoDetail.class));
        } catch (IOException ioexception) {
            observable = Observable.error(ioexception);
        }
        return observable;
    }
}
