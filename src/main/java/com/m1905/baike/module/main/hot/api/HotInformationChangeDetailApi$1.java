package com.m1905.baike.module.main.hot.api;

import com.m1905.baike.bean.HotInformationChange;

import rx.Subscriber;

/**
 * Sends the single parsed result or the error to the view. onCompleted is empty because the result
 * has already arrived through onNext.
 */
class HotInformationChangeDetailApi$1 extends Subscriber<HotInformationChange> {

    final HotInformationChangeDetailApi this$0;

    HotInformationChangeDetailApi$1(HotInformationChangeDetailApi hotinformationchangedetailapi) {
        super();
        this.this$0 = hotinformationchangedetailapi;
    }

    public void onCompleted() {
    }

    public void onError(Throwable throwable) {
        this$0.iHotInformationDetailView.showHotInformationDetailError(throwable);
    }

    public void onNext(HotInformationChange hotinformationchange) {
        this$0.iHotInformationDetailView.showHotInformationDetail(hotinformationchange);
    }
}
