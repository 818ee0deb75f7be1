/*
 * Receives notification data as MineNotify, or the raw Throwable when loading fails.
 */
package com.m1905.baike.module.main.mine.impl;

import com.m1905.baike.bean.MineNotify;

/**
 * mineIcon
 */
public interface IMineNotifyView {
    void showMineNotify(MineNotify mineNotify);

    void showMineNotifyError(Throwable error);
}
