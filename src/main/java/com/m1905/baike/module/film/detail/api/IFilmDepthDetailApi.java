/*
 * Declares an id-based request returning a Subscription, paired with unsubscribe to end it.
 */
package com.m1905.baike.module.film.detail.api;

import rx.Subscription;

public interface IFilmDepthDetailApi {
    Subscription request(String id);

    void unsubscribe();
}
