/*
 * Contract for starting a star info request by id and cancelling it.
 */
package com.m1905.baike.module.star.api;

import rx.Subscription;

public interface IStarApi {
    Subscription request(String starId);
    void unsubscribe();
}
