/*
 * Declares a five-string request returning a Subscription, plus a matching unsubscribe.
 */
package com.m1905.baike.module.main.mine.api;

import rx.Subscription;

public interface IThirdLoginApi {
    Subscription request(String headImgUrl, String nickName, String truth, String flag, String password);

    void unsubscribe();
}
