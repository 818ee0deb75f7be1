package com.m1905.baike.media;

/**
 * 列表播放器的样式，与MediaController的类型值相同
 */
public class ListPlayerView {
    /** 列表里播放 */
    public static final int STATE_ITEM = 0;
    /** 悬浮的小播放器（fl_big_small），可以关闭 */
    public static final int STATE_BIG = 1;
    /** 全屏播放 */
    public static final int STATE_FULL = 3;
}
