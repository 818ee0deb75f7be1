/*
 * Contract for requesting one page of a star's films and cancelling it.
 */
package com.m1905.baike.module.star.api;

import rx.Subscription;

public interface IStarProductsApi {
    Subscription request(String starId,int page,int pagesize);
    void unsubscribe();
}
