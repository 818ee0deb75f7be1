/*
 * Wraps a MediaController built for a given type and forwards playback, loading and listener calls
 * to it, implementing the control and loading interfaces by delegation. It also bridges the
 * activity lifecycle: onPause remembers whether playback was running and pauses, and onResume
 * restarts playback only in that case. Error reports pass through a listener installed at
 * construction, which forwards to whatever error listener is set later, so setOnErrorListener can
 * be called at any time. Other listeners go straight to the controller.
 */
package com.m1905.baike.media;

import android.content.Context;
import android.content.Intent;

import com.m1905.baike.R;
import com.m1905.baike.media.impl.ControlImpl;
import com.m1905.baike.media.impl.LoadImpl;
import com.m1905.baike.util.ConfigUtils;

import java.util.List;

public class MediaManager implements ControlImpl, LoadImpl {

    private Context mContext;
    private MediaController mMediaController;
    private String ader;
    /**
     * Set by onPause from the controller's playing state and consumed by onResume. error clears
     * it, so a failed stream is not restarted on resume.
     */
    private boolean isResumePlay;

    /**
     * Type code handed to the controller; the one-argument constructor uses 2.
     */
    private int type = 2;

    public MediaManager(Context context) {
        this(context, 2);
    }

    public MediaManager(Context context, int type) {
        this.type = type;
        this.mContext = context;
        // The controller is created once, here, with this type, and the error and player listeners
        // below are installed before any caller can reach it.
        mMediaController = new MediaController(mContext, this.type);
        mMediaController.setOnErrorListener(new MediaController.OnErrorListener() {

            @Override
            public boolean onError(int what, CharSequence message, int showTime) {
                // Reads the field at call time, so a listener set after construction still
                // receives errors. The result is always false, whatever the outer listener
                // returns.
                if(onErrorListener!=null){
                    onErrorListener.onError(what, message, showTime);
                }
                return false;
            }
        });
       
        mMediaController.setOnPlayerListener(new MediaController.OnPlayerListener() {
            
            @Override
            public void onStop() {
            }
            
            @Override
            public void onPlay() {
            }
            
            @Override
            public void onPause() {
            }
        });
    }

    @Override
    public void bufferCompletion() {
        mMediaController.bufferCompletion();
    }

    @Override
    public void buffering(CharSequence message) {
        mMediaController.buffering(message);
    }

    /**
     * Uses the app's default animated background drawable as the error image.
     */
    public void error(CharSequence message, int showTime) {
        error(message, R.drawable.app_media_bg_anim, showTime);
    }

    public void error(CharSequence message, int res, int showTime) {
        isResumePlay=false;
        mMediaController.error(message, res, showTime);
    }

    @Override
    public int getCurrentPosition() {
        return mMediaController.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return mMediaController.getDuration();
    }

    public MediaController getMediaController() {
        return mMediaController;
    }

    public int getType() {
        return type;
    }

    public boolean isLockSensor() {
        return mMediaController.isLockSensor();
    }

    @Override
    public boolean isPlaying() {
        return mMediaController.isPlaying();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void onDestroy() {
        mMediaController.destroy();
    }

    public void onPause() {
        // Order matters: the playing state is sampled before pause, because after pause it would
        // read false. Example: if playback is running at onPause, isResumePlay becomes true, and
        // the next onResume plays once and resets it.
        isResumePlay = mMediaController.isPlaying();
        mMediaController.pause();
    }

    public void onResume() {
        if (isResumePlay) {
            mMediaController.play();
            isResumePlay = false;
        }
    }

    public void onVolumeChanged(int progress) {
        mMediaController.onVolumeChanged(progress);
    }

    public void pause() {
        mMediaController.pause();
    }

    @Override
    public void play() {
        mMediaController.play();
    }

    public void start() {
        mMediaController.play();
    }

    /**
     * Seeks first and then plays, so playback starts from skipPosition. Both arguments go to the
     * controller's seekTo unchanged.
     */
    public void play(int skipPosition, int skipDuration) {
        mMediaController.seekTo(skipPosition, skipDuration);
        mMediaController.play();
    }

    @Override
    public void requestCompletion() {
        mMediaController.requestCompletion();
    }

    @Override
    public void requesting(CharSequence message) {
        mMediaController.requesting(message);
    }

    /**
     * Reads the saved play and download definitions from ConfigUtils and converts each name with
     * Definition.valueOf before handing both to the controller.
     */
    public void reset() {
        mMediaController.reset(
          Definition.valueOf(ConfigUtils.readPlayDefinition()),
          Definition.valueOf(ConfigUtils.readDownloadDefinition())
        );
    }

    @Override
    public void seekTo(int position, int mCurrentPosition) {
        mMediaController.seekTo(position, mCurrentPosition);
    }

    @Override
    public void setCharge(CharSequence message) {
        mMediaController.setCharge(message);
    }

    public void setOnActionExitFullListener(MediaController.OnActionExitFullListener onActionExitFullListener) {
        mMediaController.setOnActionExitFullListener(onActionExitFullListener);
    }

    public void setOnActionFullBackListener(MediaController.OnFullBackListener onFullBackListener) {
        mMediaController.setOnFullBackListener(onFullBackListener);
    }

    public void setOnActionFullScreenListener(MediaController.OnActionFullScreenListener onActionFullScreenListener) {
        mMediaController.setOnActionFullScreenListener(onActionFullScreenListener);
    }

    public void setOnActionPlayerClose(MediaController.OnPlayerCloseListener onPlayerCloseListener) {
        mMediaController.setOnPlayerCloseListener(onPlayerCloseListener);

    }

    public void setOnCompletionListener(MediaController.OnCompletionListener onCompletionListener) {
        mMediaController.setOnCompletionListener(onCompletionListener);
    }
    /**
     * Held here rather than passed to the controller; the forwarding listener installed in the
     * constructor reads it.
     */
    MediaController.OnErrorListener onErrorListener;
    public void setOnErrorListener(MediaController.OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    
    public void setOnPreparedListener(MediaController.OnPreparedListener onPreparedListener) {
        mMediaController.setOnPreparedListener(onPreparedListener);
    }

    @Override
    public void setPlayUrls(boolean showSelect, List<PlayItem> playItems) {
        mMediaController.setPlayUrls(showSelect, playItems);
    }

    @Override
    public void setPlayerBackground(String uri) {
        mMediaController.setPlayerBackground(uri);
    }

    @Override
    public void setTitle(CharSequence title) {
        mMediaController.setTitle(title);
    }

    /**
     * Changes only the stored value returned by getType; the controller keeps the type it was
     * built with.
     */
    public void setType(int type) {
        this.type = type;
    }
}
