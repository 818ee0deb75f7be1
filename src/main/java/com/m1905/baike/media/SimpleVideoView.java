/*
 * Plays one URL at a time on its own surface through a platform MediaPlayer and acts as the player
 * control for a MediaController. setVideoUriString tears down any previous player, builds a new
 * one and prepares it asynchronously. Calls to start and seekTo that arrive before onPrepared are
 * remembered in flags and replayed there. Every player callback is forwarded to the controller, so
 * setMediaController must run before a source is set. Losing the surface stops and releases the
 * player.
 */
package com.m1905.baike.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.IOException;

/**
 * 简单播放画面：自己持有一个MediaPlayer，作为MediaController的MediaPlayerControl，
 * 播放器的事件都交给MediaController
 */
public class SimpleVideoView extends SurfaceView implements MediaController.MediaPlayerControl,
        SurfaceHolder.Callback, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener {

    private MediaPlayer mMediaPlayer;
    private MediaController mMediaController;
    /**
     * True from onPrepared until the next stop or error; start, pause, seekTo and the position
     * getters all check it before touching the player.
     */
    private boolean mPrepared;
    /** start()在准备好之前调用时，准备好后再开始 */
    private boolean mStartWhenPrepared;
    /** seekTo()在准备好之前调用时，准备好后再跳到这里 */
    private int mSeekWhenPrepared;
    /**
     * Last value from onBufferingUpdate, returned unchanged by getBufferPercentage.
     */
    private int mBufferPercentage;

    public SimpleVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /**
     * 控制器盖在画面上，加在画面的父布局里
     */
    public void setMediaController(MediaController controller) {
        mMediaController = controller;
        controller.setMediaPlayer(this);
        // getParent must already be a ViewGroup, so this can only run once the view sits in a
        // layout; the controller is anchored there to overlay the picture.
        controller.setAnchorView((ViewGroup) getParent());
    }

    @Override
    public void setVideoUriString(String url, boolean isDrm) {
        // Releases any previous player and clears the prepared, start and seek flags, so nothing
        // from the old source carries over.
        stop();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnInfoListener(this);
        mMediaPlayer.setOnBufferingUpdateListener(this);
        try {
            mMediaPlayer.setDataSource(getContext(), Uri.parse(url));
            // If the surface does not exist yet, surfaceCreated sets the display again once it
            // does.
            mMediaPlayer.setDisplay(getHolder());
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            // A bad data source goes down the same path as a playback error, which also clears
            // mPrepared and lets the controller react.
            onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @Override
    public void start() {
        if (mPrepared) {
            mMediaPlayer.start();
        } else {
            // Deferred: onPrepared calls start again when it sees this flag.
            mStartWhenPrepared = true;
        }
    }

    @Override
    public void pause() {
        // Clearing the flag also cancels a start that was asked for before preparation finished.
        mStartWhenPrepared = false;
        if (mPrepared) {
            mMediaPlayer.pause();
        }
    }

    @Override
    public void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
        mStartWhenPrepared = false;
        mSeekWhenPrepared = 0;
    }

    @Override
    public int getDuration() {
        // Reports 0 until prepared, so the controller never queries a player that is not ready.
        return mPrepared ? mMediaPlayer.getDuration() : 0;
    }

    @Override
    public int getCurrentPosition() {
        return mPrepared ? mMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int pos) {
        if (mPrepared) {
            mMediaPlayer.seekTo(pos);
        } else {
            mSeekWhenPrepared = pos;
        }
    }

    @Override
    public boolean isPlaying() {
        // An unprepared or released player reports not playing instead of being asked.
        return mPrepared && mMediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return mBufferPercentage;
    }

    @Override
    public int getAudioSessionId() {
        return mMediaPlayer == null ? 0 : mMediaPlayer.getAudioSessionId();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mPrepared = true;
        // A deferred seek of 0 is skipped because playback begins there anyway. Example:
        // seekTo(30000) before preparing stores 30000, which is applied here.
        if (mSeekWhenPrepared != 0) {
            mp.seekTo(mSeekWhenPrepared);
        }
        // The controller hears about preparation before any deferred start runs.
        mMediaController.onPrepared(mp);
        if (mStartWhenPrepared) {
            start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mMediaController.onCompletion(mp);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // After an error the getters return 0 again, and start and seekTo go back to being
        // deferred.
        mPrepared = false;
        return mMediaController.onError(mp, what, extra);
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return mMediaController.onInfo(mp, what, extra);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        mBufferPercentage = percent;
        mMediaController.onBufferingUpdate(mp, percent);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Covers a source set before the surface existed; after surfaceDestroyed the player has
        // already been released and is null.
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Losing the surface ends playback completely; a new setVideoUriString is needed to play
        // again.
        stop();
    }
}
