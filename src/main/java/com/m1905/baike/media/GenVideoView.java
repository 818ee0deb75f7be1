/*
 * Surface view that shows the picture of a HotMediaPlayer. openVideo attaches the player and
 * starts asynchronous preparation. The surface callbacks attach the display again when the surface
 * is recreated and pass create and destroy events on to the player's listener. Until openVideo has
 * run, the callbacks do nothing.
 */
package com.m1905.baike.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * 播放画面：HotMediaPlayer的画面显示在这里；画面建好或销毁时告诉播放器的OnSurfacechange
 */
public class GenVideoView extends SurfaceView implements SurfaceHolder.Callback {

    HotMediaPlayer mMediaPlayer;

    public GenVideoView(Context context) {
        super(context);
        // Registered in both constructors, so views built in code and views inflated from a layout
        // both receive surface events.
        getHolder().addCallback(this);
    }

    public GenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /**
     * 数据源已设好：接上画面并开始准备，准备好后由播放器的OnPreparedListener开始播放
     */
    public void openVideo(HotMediaPlayer mediaPlayer) {
        mMediaPlayer = mediaPlayer;
        // The holder is set before prepareAsync. If the surface does not exist yet, surfaceCreated
        // sets it again once it does.
        mediaPlayer.setDisplay(getHolder());
        mediaPlayer.prepareAsync();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mMediaPlayer != null) {
            // A new surface is created each time the view comes back after its surface was
            // destroyed, so the player must be pointed at the new holder.
            mMediaPlayer.setDisplay(holder);
            if (mMediaPlayer.getOnSurfacechange() != null) {
                mMediaPlayer.getOnSurfacechange().surfaceCreated();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mMediaPlayer != null && mMediaPlayer.getOnSurfacechange() != null) {
            mMediaPlayer.getOnSurfacechange().surfaceDestroyed();
        }
    }
}
