/*
 * Single no-argument callback signalling that video playback has completed.
 */
package com.m1905.baike.module.main.hot.impl;

public interface ImediaPlayerFinish {
    /**
     * 完成视频播放
     */
    void finish();
}
