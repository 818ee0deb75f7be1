/*
 * Starts a keyword result-list request and cancels the active one.
 */
package com.m1905.baike.module.search.api;

import rx.Subscription;

public interface IResultsApi {
    Subscription requestResults(String keyword);

    void unsubscribe();
}
