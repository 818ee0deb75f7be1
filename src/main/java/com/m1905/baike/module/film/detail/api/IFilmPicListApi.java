/*
 * Declares a paged request by id, pi and ps plus unsubscribe; FilmPicListApi implements it.
 */
package com.m1905.baike.module.film.detail.api;

import rx.Subscription;

public interface IFilmPicListApi {
    Subscription request(String id, int pi, int ps);

    void unsubscribe();
}
