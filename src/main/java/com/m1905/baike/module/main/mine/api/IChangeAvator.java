/*
 * Declares a request taking a token and File, plus unsubscribe.
 */
package com.m1905.baike.module.main.mine.api;

import java.io.File;

import rx.Subscription;

public interface IChangeAvator {
    Subscription request(String token, File file);
    void unsubscribe();
}
