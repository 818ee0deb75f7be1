/*
 * Contract for requesting one page of a star's videos and cancelling it.
 */
package com.m1905.baike.module.star.api;

import rx.Subscription;

public interface IStarVideoApi {
    Subscription request(String starId,int page,int pageSize);
    void unsubscribe();
}
