/*
 * Declares a four-string request returning a Subscription, plus unsubscribe.
 */
package com.m1905.baike.module.main.mine.api;

import rx.Subscription;

public interface IChangePwdApi {
    Subscription request(String phone, String verCode, String oldPassword, String password);

    void unsubscribe();
}
