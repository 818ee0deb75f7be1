/*
 * Implemented by HotVideoDetailApi: a one-string request, plus unsubscribe.
 */
package com.m1905.baike.module.main.hot.api;

import rx.Subscription;

public interface IHotVideoDetailApi {
    Subscription request(String s);

    void unsubscribe();
}
