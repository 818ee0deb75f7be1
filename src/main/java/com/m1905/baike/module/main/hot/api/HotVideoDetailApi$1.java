package com.m1905.baike.module.main.hot.api;

import com.m1905.baike.bean.VideoDetail;

import rx.Subscriber;

/**
 * Delivers the VideoDetail or the error to the view; onCompleted is intentionally empty after the
 * single item.
 */
class HotVideoDetailApi$1 extends Subscriber<VideoDetail> {

    final HotVideoDetailApi this$0;

    HotVideoDetailApi$1(HotVideoDetailApi hotvideodetailapi) {
        super();
        this.this$0 = hotvideodetailapi;
    }

    public void onCompleted() {
    }

    public void onError(Throwable throwable) {
        this$0.iHotVideoDetailView.showHotVideoDetailError(throwable);
    }

    public void onNext(VideoDetail videodetail) {
        this$0.iHotVideoDetailView.showHotVideoDetail(videodetail);
    }
}
