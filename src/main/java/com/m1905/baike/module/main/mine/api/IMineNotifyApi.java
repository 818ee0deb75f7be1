/*
 * Declares a request taking two strings and a page number.
 */
package com.m1905.baike.module.main.mine.api;

import rx.Subscription;

public interface IMineNotifyApi {
    Subscription request(String token, String userCode, int page);
    void unsubscribe();
}
