/*
 * Declares a request keyed by an int category, plus unsubscribe.
 */
package com.m1905.baike.module.main.hot.api;

import rx.Subscription;

public interface IHotInformationApi {
    Subscription request(int category);

    void unsubscribe();
}
