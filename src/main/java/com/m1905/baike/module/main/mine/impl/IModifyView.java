/*
 * Receives a modification outcome: a Result, or the Throwable on failure.
 */
package com.m1905.baike.module.main.mine.impl;

import com.m1905.baike.bean.Result;

public interface IModifyView {
    void showModifyView(Result result);

    void showModifyError(Throwable error);
}
