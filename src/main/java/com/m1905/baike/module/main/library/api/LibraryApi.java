/*
 * Implements ILibraryApi; unsubscribe() cancels the held subscription when one is set and does
 * nothing while it is null.
 */
package com.m1905.baike.module.main.library.api;

import rx.Subscription;

public class LibraryApi implements ILibraryApi {

    private Subscription subscription;

    @Override
    public Subscription request() {
        return null;
    }

    @Override
    public void unsubscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
