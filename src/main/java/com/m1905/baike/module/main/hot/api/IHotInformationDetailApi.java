/*
 * Implemented by HotInformationDetailApi and HotInformationChangeDetailApi: a string-and-flag
 * request.
 */
package com.m1905.baike.module.main.hot.api;

import rx.Subscription;

public interface IHotInformationDetailApi {
    Subscription request(String s, boolean flag);

    void unsubscribe();
}
