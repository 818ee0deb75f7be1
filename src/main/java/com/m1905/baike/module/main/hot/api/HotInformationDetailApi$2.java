package com.m1905.baike.module.main.hot.api;

import com.m1905.baike.bean.HotInformation;
import com.m1905.baike.parser.GsonUtils;

import java.io.IOException;

import rx.Observable;
import rx.functions.Func0;

class HotInformationDetailApi$2 implements Func0<Observable<HotInformation>> {

    final HotInformationDetailApi this$0;

    final String val$id;

    HotInformationDetailApi$2(HotInformationDetailApi hotinformationdetailapi, String s) {
        this.this$0 = hotinformationdetailapi;
        this.val$id = s;
    }

    /**
     * Executes the fetch only at subscription time; an IOException is turned into
     * Observable.error, so the subscriber's onError sees it.
     */
    public Observable<HotInformation> call() {
        Observable observable;
        try {
            observable = Observable.just(GsonUtils.format(this$0.getHotVideoDetailString(val$id),
                    HotInformation.class));
        } catch (IOException ioexception) {
            observable = Observable.error(ioexception);
        }
        return observable;
    }
}
