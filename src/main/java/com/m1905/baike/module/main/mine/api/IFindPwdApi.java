/*
 * Declares a three-string request returning a Subscription, plus unsubscribe.
 */
package com.m1905.baike.module.main.mine.api;

import rx.Subscription;

public interface IFindPwdApi {
    Subscription request(String phone, String verCode, String password);

    void unsubscribe();
}
