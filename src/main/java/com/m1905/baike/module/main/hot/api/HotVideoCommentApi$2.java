package com.m1905.baike.module.main.hot.api;

import com.m1905.baike.bean.HotVideoComment;
import com.m1905.baike.parser.GsonUtils;

import java.io.IOException;

import rx.Observable;
import rx.functions.Func0;

/**
 * Captures all five request arguments, so the deferred fetch uses exactly the values passed to
 * request.
 */
class HotVideoCommentApi$2 implements Func0<Observable<HotVideoComment>> {

    final HotVideoCommentApi this$0;

    final int val$pi;
    final int val$ps;
    final String val$type;
    final String val$userCode;
    final String val$id;

    HotVideoCommentApi$2(HotVideoCommentApi hotvideocommentapi, String s, String s1, String s2, int i, int j) {
        this.this$0 = hotvideocommentapi;
        this.val$userCode = s;
        this.val$id = s1;
        this.val$type = s2;
        this.val$pi = i;
        this.val$ps = j;
    }

    /**
     * Called on the io thread at subscription; it fetches and parses one page. An IOException
     * becomes an error event and reaches the view's error callback.
     */
    public Observable<HotVideoComment> call() {
        Observable observable;
        try {
            observable = Observable.just(GsonUtils.format(this$0.getHotVideoDetailString(val$userCode, val$id, val$type, val$pi,
                    val$ps), HotVideoComment.class));
        } catch (IOException ioexception) {
            observable = Observable.error(ioexception);
        }
        return observable;
    }
}
