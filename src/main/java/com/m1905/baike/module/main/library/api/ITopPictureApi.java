/*
 * Contract for starting the top-pictures fetch and cancelling it; TopPictureApi implements it.
 */
package com.m1905.baike.module.main.library.api;

import rx.Subscription;

public interface ITopPictureApi {

    Subscription request();

    void unsubscribe();
}
