/*
 * Declares a two-string request returning a Subscription, plus unsubscribe.
 */
package com.m1905.baike.module.main.mine.api;

import rx.Subscription;

public interface ILoginApi {
    Subscription request(String username, String password);

    void unsubscribe();
}
