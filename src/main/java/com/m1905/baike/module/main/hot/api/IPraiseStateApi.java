/*
 * Declares a two-string request returning an Rx Subscription, plus unsubscribe.
 */
package com.m1905.baike.module.main.hot.api;

import rx.Subscription;

public interface IPraiseStateApi {
    Subscription request(String s, String s1);

    void unsubscribe();
}
