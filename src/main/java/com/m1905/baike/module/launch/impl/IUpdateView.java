/*
 * Callback target that receives either the parsed update result or the failure.
 */
package com.m1905.baike.module.launch.impl;

import com.m1905.baike.bean.Update;

public interface IUpdateView {

    void showUpdateResult(Update update);
    void showUpdateError(Throwable throwable);
}
