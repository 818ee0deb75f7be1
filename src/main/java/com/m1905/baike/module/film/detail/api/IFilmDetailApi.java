/*
 * Declares a request by id yielding a Subscription, plus unsubscribe to stop it.
 */
package com.m1905.baike.module.film.detail.api;

import rx.Subscription;

public interface IFilmDetailApi {
    Subscription request(String id);

    void unsubscribe();
}
