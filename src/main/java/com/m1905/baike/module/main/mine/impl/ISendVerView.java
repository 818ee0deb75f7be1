/*
 * Receives the outcome of sending a verification code: SendVer on success, ErrorEntity on failure.
 */
package com.m1905.baike.module.main.mine.impl;

import com.m1905.baike.bean.ErrorEntity;
import com.m1905.baike.bean.SendVer;

/**
 * send verification code data receiver
 */
public interface ISendVerView {
    void showSendVerResult(SendVer sendVer);

    void showSendVerError(ErrorEntity error);
}
