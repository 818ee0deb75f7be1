/*
 * Declares a parameterless request returning an Rx Subscription, plus unsubscribe.
 */
package com.m1905.baike.module.main.hot.api;

import rx.Subscription;

public interface IHotGalleryRecommendApi {
    Subscription request();

    void unsubscribe();
}
