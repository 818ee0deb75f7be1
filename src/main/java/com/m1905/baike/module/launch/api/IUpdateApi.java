/*
 * Contract for starting an update check and cancelling the one in progress.
 */
package com.m1905.baike.module.launch.api;

import rx.Subscription;

public interface IUpdateApi {

    Subscription requestUpdate();

    void unsubscribe();
}
