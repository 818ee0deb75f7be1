package com.m1905.baike.module.main.hot.api;

import com.m1905.baike.bean.HotInformationChange;
import com.m1905.baike.parser.GsonUtils;

import java.io.IOException;

import rx.Observable;
import rx.functions.Func0;

class HotInformationChangeDetailApi$2 implements Func0<Observable<HotInformationChange>> {

    final HotInformationChangeDetailApi this$0;

    final String val$id;

    HotInformationChangeDetailApi$2(HotInformationChangeDetailApi hotinformationchangedetailapi, String s) {
        this.this$0 = hotinformationchangedetailapi;
        this.val$id = s;
    }

    /**
     * Runs on the io thread when subscribed. A network failure or non-2xx status becomes an error
     * event instead of a thrown exception.
     */
    public Observable<HotInformationChange> call() {
        Observable observable;
        try {
            observable = Observable.just(GsonUtils.formatChange(this$0.getHotVideoDetailStringChange(val$id),
                    HotInformationChange.class));
        } catch (IOException ioexception) {
            observable = Observable.error(ioexception);
        }
        return observable;
    }
}
