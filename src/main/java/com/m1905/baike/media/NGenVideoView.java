/*
 * Extends GenVideoView so an existing HotMediaPlayer can be reused instead of opening a new
 * source. openVideoModi stores the player and sends its picture to this view's surface at once, so
 * the player must be non-null.
 */
package com.m1905.baike.media;

import android.content.Context;
import android.util.AttributeSet;

/**
 * NVideoLayout的播放画面：openVideo打开新的数据源，openVideoModi把已在播放的播放器接到这个画面上
 */
public class NGenVideoView extends GenVideoView {

    public NGenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void openVideoModi(HotMediaPlayer mediaPlayer) {
        mMediaPlayer = mediaPlayer;
        mediaPlayer.setDisplay(getHolder());
    }
}
