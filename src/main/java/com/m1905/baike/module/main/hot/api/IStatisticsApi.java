/*
 * Declares a single-string request returning an Rx Subscription, plus unsubscribe.
 */
package com.m1905.baike.module.main.hot.api;

import rx.Subscription;

public interface IStatisticsApi {
    Subscription request(String s);

    void unsubscribe();
}
