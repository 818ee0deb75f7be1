/*
 * Declares a request taking strings plus an int type, plus unsubscribe.
 */
package com.m1905.baike.module.main.mine.api;

import rx.Subscription;

public interface IModifyApi {
    Subscription request(String token, String usercode, int type, String value);

    void unsubscribe();
}
