/*
 * Declares a two-string request returning a Subscription, plus unsubscribe.
 */
package com.m1905.baike.module.main.mine.api;

import rx.Subscription;

public interface ISendVerApi {
    Subscription request(String phone, String deviceNamer);
    void unsubscribe();
}
