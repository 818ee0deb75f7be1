/*
 * Implemented by HotVideoCommentApi; only the five-argument request is declared here.
 */
package com.m1905.baike.module.main.hot.api;

import rx.Subscription;

public interface IHotVideoCommentApi {
    Subscription request(String s, String s1, String s2, int i, int j);

    void unsubscribe();
}
