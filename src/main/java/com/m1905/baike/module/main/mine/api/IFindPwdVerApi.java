/*
 * Declares a single-string request returning a Subscription, plus unsubscribe.
 */
package com.m1905.baike.module.main.mine.api;

import rx.Subscription;

public interface IFindPwdVerApi {
    Subscription request(String phone);

    void unsubscribe();
}
