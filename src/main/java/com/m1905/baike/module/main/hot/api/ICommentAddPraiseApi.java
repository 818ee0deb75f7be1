/*
 * Same shape as IAddPraiseApi: a four-string request, plus unsubscribe.
 */
package com.m1905.baike.module.main.hot.api;

import rx.Subscription;

public interface ICommentAddPraiseApi {
    Subscription request(String s, String s1, String s2, String s3);

    void unsubscribe();
}
