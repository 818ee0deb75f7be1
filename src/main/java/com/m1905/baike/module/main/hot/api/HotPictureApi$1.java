package com.m1905.baike.module.main.hot.api;

import com.m1905.baike.bean.HotPicture;

import rx.Subscriber;

/**
 * Passes the HotPicture result or the error to the view on the main thread.
 */
class HotPictureApi$1 extends Subscriber<HotPicture> {

    final HotPictureApi this$0;

    HotPictureApi$1(HotPictureApi hotpictureapi) {
        super();
        this.this$0 = hotpictureapi;
    }

    public void onCompleted() {
    }

    public void onError(Throwable throwable) {
        this$0.iHotPictureView.showHotPictureError(throwable);
    }

    public void onNext(HotPicture hotpicture) {
        this$0.iHotPictureView.showHotPicture(hotpicture);
    }
}
