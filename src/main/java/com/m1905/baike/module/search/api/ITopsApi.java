/*
 * Starts a request for the top-search list and cancels it.
 */
package com.m1905.baike.module.search.api;

import rx.Subscription;

public interface ITopsApi {
    Subscription requestTops();

    void unsubscribe();
}
