/*
 * Starts a keyword link request and cancels the active one.
 */
package com.m1905.baike.module.search.api;

import rx.Subscription;

public interface ILinksApi {
    Subscription requestLinks(String keyword);

    void unsubscribe();
}
