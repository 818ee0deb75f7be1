/*
 * Contract for starting a library request as an Rx subscription and cancelling it.
 */
package com.m1905.baike.module.main.library.api;

import rx.Subscription;

public interface ILibraryApi {

    Subscription request();

    void unsubscribe();
}
