package com.m1905.baike.module.main.hot.api;

import com.m1905.baike.bean.HotVideoComment;

import rx.Subscriber;

/**
 * Forwards the parsed comment page or the failure to the view; onCompleted has nothing left to do.
 */
class HotVideoCommentApi$1 extends Subscriber<HotVideoComment> {

    final HotVideoCommentApi this$0;

    HotVideoCommentApi$1(HotVideoCommentApi hotvideocommentapi) {
        super();
        this.this$0 = hotvideocommentapi;
    }

    public void onCompleted() {
    }

    public void onError(Throwable throwable) {
        this$0.iHotVideoCommentView.showHotVideoCommentError(throwable);
    }

    public void onNext(HotVideoComment hotvideocomment) {
        this$0.iHotVideoCommentView.showHotVideoComment(hotvideocomment);
    }
}
