/*
 * Declares a request taking an id and returning a Subscription, with unsubscribe alongside.
 */
package com.m1905.baike.module.film.detail.api;

import rx.Subscription;

public interface IFilmAwardApi {
    Subscription request(String id);

    void unsubscribe();
}
