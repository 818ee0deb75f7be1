/*
 * Contract for starting the top-films fetch and cancelling it; TopFilmApi implements it.
 */
package com.m1905.baike.module.main.library.api;

import rx.Subscription;

public interface ITopFilmApi {

    Subscription request();

    void unsubscribe();
}
