/*
 * Declares a request by id plus unsubscribe; FilmVideoApi implements it, posting results to
 * IFilmView.
 */
package com.m1905.baike.module.film.detail.api;

import rx.Subscription;

public interface IFilmVideoApi {

    Subscription request(String id);

    void unsubscribe();
}
