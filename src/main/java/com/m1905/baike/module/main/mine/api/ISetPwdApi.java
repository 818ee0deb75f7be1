/*
 * Declares a three-string request returning a Subscription, plus unsubscribe.
 */
package com.m1905.baike.module.main.mine.api;

import rx.Subscription;

public interface ISetPwdApi {
    Subscription request(String phone, String password, String verCode);

    void unsubscribe();
}
