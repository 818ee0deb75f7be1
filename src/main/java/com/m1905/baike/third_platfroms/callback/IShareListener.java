/*
 * Callback with one method for each share outcome.
 */
package com.m1905.baike.third_platfroms.callback;

/**
 * 分享回调
 */
public interface IShareListener {
    void shareSucess();

    void shareFailure();

    void shareCancel();
}
