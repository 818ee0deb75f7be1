/*
 * Declares a four-string request returning a Subscription, plus unsubscribe.
 */
package com.m1905.baike.module.main.mine.api;

import rx.Subscription;

public interface IBindPhoneApi {
    Subscription request(String phone, String pwd, String sendVer, String WxUnionID);

    void unsubscribe();
}
