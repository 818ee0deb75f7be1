package com.m1905.baike.module.main.hot.api;

import com.m1905.baike.bean.HotPicture;
import com.m1905.baike.parser.GsonUtils;

import java.io.IOException;

import rx.Observable;
import rx.functions.Func0;

class HotPictureApi$2 implements Func0<Observable<HotPicture>> {

    final HotPictureApi this$0;

    HotPictureApi$2(HotPictureApi hotpictureapi) {
        this.this$0 = hotpictureapi;
    }

    /**
     * Deferred body: it fetches and parses at subscription time, and turns an IOException into an
     * error event.
     */
    public Observable<HotPicture> call() {
        Observable observable;
        try {
            observable = Observable.just(GsonUtils.formatChange(this$0.getHotPictureStringChage(), HotPicture.class));
        } catch (IOException ioexception) {
            observable = Observable.error(ioexception);
        }
        return observable;
    }
}
