/*
 * Declares an id-based request that yields a Subscription, and unsubscribe to cancel it.
 */
package com.m1905.baike.module.film.detail.api;

import rx.Subscription;

public interface IFilmApi {

    Subscription request(String id);

    void unsubscribe();
}
