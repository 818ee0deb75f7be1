/*
 * Implemented by HotPictureApi: a parameterless request, plus unsubscribe.
 */
package com.m1905.baike.module.main.hot.api;

import rx.Subscription;

public interface IHotPictureApi {
    Subscription request();

    void unsubscribe();
}
