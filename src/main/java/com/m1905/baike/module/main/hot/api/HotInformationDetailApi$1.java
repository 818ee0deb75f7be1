package com.m1905.baike.module.main.hot.api;

import com.m1905.baike.bean.HotInformation;

import rx.Subscriber;

/**
 * Hands the parsed HotInformation or the failure to the owning api's view. onCompleted adds
 * nothing after the single item.
 */
class HotInformationDetailApi$1 extends Subscriber<HotInformation> {

    final HotInformationDetailApi this$0;

    HotInformationDetailApi$1(HotInformationDetailApi hotinformationdetailapi) {
        super();
        this.this$0 = hotinformationdetailapi;
    }

    public void onCompleted() {
    }

    public void onError(Throwable throwable) {
        this$0.iHotInformationDetailView.showHotInformationDetailError(throwable);
    }

    public void onNext(HotInformation hotinformation) {
        this$0.iHotInformationDetailView.showHotInformationDetail(hotinformation);
    }
}
