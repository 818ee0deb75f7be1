/*
 * Declares one callback, setProgressInit, which implementers run to put playback progress back to
 * its start.
 */
package com.m1905.baike.media;

/**
 * 列表播放器的控制器：关闭时把进度清零
 */
public interface HotMediaController {
    void setProgressInit();
}
