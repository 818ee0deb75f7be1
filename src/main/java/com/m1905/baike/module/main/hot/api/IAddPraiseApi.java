/*
 * Declares a four-string request returning an Rx Subscription, plus unsubscribe.
 */
package com.m1905.baike.module.main.hot.api;

import rx.Subscription;

public interface IAddPraiseApi {
    Subscription request(String s, String s1, String s2, String s3);

    void unsubscribe();
}
