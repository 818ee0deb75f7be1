/*
 * Declares a request taking an id and an int infoType, returning a Subscription, plus unsubscribe.
 */
package com.m1905.baike.module.film.detail.api;

import rx.Subscription;

public interface IFilmInformationApi {
    Subscription request(String id, int infoType);

    void unsubscribe();
}
