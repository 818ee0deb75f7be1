/*
 * A RelativeLayout that stacks a video surface view and a MediaController overlay, and acts as the
 * controller's MediaPlayerControl by routing play, pause, seek and position queries to a
 * HotMediaPlayer. It keeps its own playback state in mCurrentState and mTargetState, and
 * isInPlaybackState checks that state before most calls reach the player. The callbacks
 * onPrepared, onCompletion, onError and onBufferingUpdate move that state forward and pass each
 * event on to the controller. The controller is only created in onFinishInflate, so methods that
 * touch mediaController need the view to have been inflated first. setPlayUrls or showVideo must
 * supply the player before setVideoUriString opens a source.
 */
package com.m1905.baike.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.intertrust.wasabi.ErrorCodeException;
import com.intertrust.wasabi.media.PlaylistProxy;
import com.m1905.baike.R;
import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.util.SPUtils;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class NNVideoLayout extends RelativeLayout implements MediaController.MediaPlayerControl {
    /**
     * Playback states. isInPlaybackState treats ERROR, IDLE, PREPARING and PLAYBACK_COMPLETED as
     * not playable, so only PREPARED, PLAYING and PAUSED let calls through to the player.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;
    private Map<String, String> mHeaders;
    private Uri mUri;
    private PlaylistProxy mProxy;
    private MediaController mediaController;
    /**
     * Position kept for later use. pause and seekTo store it when the player can't take it yet,
     * and getCurrentPosition returns it whenever the live position isn't reported.
     */
    private int mSeekWhenPrepared;
    private int mCurrentBufferPercentage;
    private int mCurrentState = STATE_IDLE;
    private int mTargetState = STATE_IDLE;
    /**
     * 0 means no session is known yet. Both initMediaPlayer and getAudioSessionId fill it in once
     * and reuse it afterwards.
     */
    private int mAudioSession;
    /**
     * Read from the layout attribute. A value of 0 makes initView bind the child video view.
     */
    private int type;
    private GenVideoView nGenVideoView;
    private OnSurfacechange onSurfacechange;
    private OnMediaPlayerPreparedLinstener onMediaPlayerPreparedLinstener;
    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    private MediaPlayer.OnCompletionListener mOnCompletionListener;
    private MediaPlayer.OnErrorListener mOnErrorListener;
    private MediaPlayer.OnInfoListener mOnInfoListener;
    private MediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener;
    private HotMediaPlayer mMediaPlayer;
    private MediaController.OnActionFullScreenListener onActionFullScreenListener;
    private MediaController.OnActionExitFullListener onActionExitFullListener;
    private MediaController.OnPlayerCloseListener onPlayerCloseListener;
    private MediaController.OnFullBackListener onFullBackListener;


    /**
     * Code-only creation leaves type at 0 and skips onFinishInflate, so mediaController stays null
     * until something else builds it.
     */
    public NNVideoLayout(Context context) {
        super(context);
    }

    public NNVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attribute index 0 of NVideoLayout becomes type and defaults to 0. Type 0 makes initView
        // look up gvv_big_small, and type is also passed to the MediaController.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.NVideoLayout);
        type = typedArray.getInt(0, 0);
        typedArray.recycle();
    }

    public NNVideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.NVideoLayout);
        type = typedArray.getInt(0, 0);
        typedArray.recycle();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NNVideoLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Stores the player for later calls and passes the play list to the controller.
     * mediaController must already exist.
     */
    public void setPlayUrls(boolean offline, List<PlayItem> playItems, HotMediaPlayer mMediaPlayer) {
        this.mMediaPlayer = mMediaPlayer;
        mediaController.setPlayUrls(offline, playItems);
    }

    /**
     * Wires the player's close listener into the controller, and this view's info and buffering
     * listeners into the player. Those listeners are only whatever the setm* setters stored before
     * this call.
     */
    private void addMediaplayerListener() {
        mediaController.setOnPlayerCloseListener(mMediaPlayer.getOnPlayerCloseListener());
        mMediaPlayer.setOnInfoListener(mOnInfoListener);
        mMediaPlayer.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
    }

    public void setPlayListener(MediaController.OnPlayerListener l) {
        mediaController.setOnPlayerListener(l);
    }

    /**
     * Asks for music audio focus, shares or records the audio session, and sets the data source.
     * If setDataSource throws, mUri is nulled and onError runs, which makes setVideoURI stop
     * before opening the video.
     */
    private void initMediaPlayer() {
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        am.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        try {
            if (mAudioSession != 0) {
                mMediaPlayer.setAudioSessionId(mAudioSession);
            } else {
                mAudioSession = mMediaPlayer.getAudioSessionId();
            }
            mCurrentBufferPercentage = 0;
            // The headers overload of setDataSource exists only from API 14 on. Older devices drop
            // mHeaders.
            if (android.os.Build.VERSION.SDK_INT >= 14) {
                mMediaPlayer.setDataSource(getContext(), mUri, mHeaders);
            } else {
                mMediaPlayer.setDataSource(getContext(), mUri);
            }
            mMediaPlayer.setOnInfoListener(mOnInfoListener);
            mMediaPlayer.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        } catch (IOException | IllegalArgumentException ex) {
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            mUri = null;
            onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    /**
     * Creates the controller and adds it as the last child so it draws above the layout's inflated
     * children. With type 0 it also binds the child gvv_big_small as the video view.
     */
    private void initView() {
        if (type == 0)
            nGenVideoView = (GenVideoView) findViewById(R.id.gvv_big_small);
        mediaController = new MediaController(getContext(), type);
        mediaController.setMediaPlayer(this);
        mediaController.show();
        addView(mediaController);
    }

    /**
     * The player is only flagged as playing when this view is already in a playback state. Both
     * states are set to PLAYING in every case, so after this call isInPlaybackState returns true
     * even if the player never started. Exceptions are swallowed.
     */
    @Override
    public void start() {
        try {
            if (isInPlaybackState()) {
                if (HotMediaPlayer.getInstance() != null && !HotMediaPlayer.getInstance().isPlaying()) {
                    HotMediaPlayer.getInstance().setPlaying(true);
                }
            }
            mCurrentState = STATE_PLAYING;
            mTargetState = STATE_PLAYING;
        } catch (Exception e) {
        }
    }

    /**
     * Unlike start, this calls start on the shared player, switches the controller to its playing
     * look and its mode from getType, then re-lays out the view. It does nothing when there is no
     * shared instance.
     */
    public void playState() {
        if (HotMediaPlayer.getInstance() != null) {
            mCurrentState = STATE_PLAYING;
            mediaController.playState();
            HotMediaPlayer.getInstance().setPlaying(true);
            HotMediaPlayer.getInstance().start();
            mediaController.setControllerState(HotMediaPlayer.getInstance().getType());
            requestLayout();
            invalidate();
        }
    }

    /**
     * Runs the same steps as playState.
     */
    public void play() {
        if (HotMediaPlayer.getInstance() != null) {
            mCurrentState = STATE_PLAYING;
            mediaController.playState();
            HotMediaPlayer.getInstance().setPlaying(true);
            HotMediaPlayer.getInstance().start();
            mediaController.setControllerState(HotMediaPlayer.getInstance().getType());
            requestLayout();
            invalidate();
        }
    }

    /**
     * Saves the position first so it can be resumed. If the player is playing, it also copies
     * time, duration and buffering into the player before pausing it. mTargetState becomes PAUSED
     * even when nothing was playing.
     */
    @Override
    public void pause() {
        // getCurrentPosition falls back to mSeekWhenPrepared when the player is not live. For
        // example, a second pause while already paused writes back the saved value, or keeps it if
        // that is 0.
        if (getCurrentPosition() > 0)
            mSeekWhenPrepared = getCurrentPosition();
        if (isInPlaybackState()) {
            if (HotMediaPlayer.getInstance() != null && HotMediaPlayer.getInstance().isPlaying()) {
                mediaController.pauseStateChange();
                int time = HotMediaPlayer.getInstance().getCurrentPosition();
                int mDuration = HotMediaPlayer.getInstance().getDuration();
                int percent = HotMediaPlayer.getInstance().getBuffering();
                HotMediaPlayer.getInstance().setVposition(time);
                HotMediaPlayer.getInstance().setmDuration(mDuration);
                HotMediaPlayer.getInstance().setPercent(percent);
                HotMediaPlayer.getInstance().pause();
                HotMediaPlayer.getInstance().setPlaying(false);
                mediaController.setControllerState(HotMediaPlayer.getInstance().getType());
                mCurrentState = STATE_PAUSED;
            }
        }
        mTargetState = STATE_PAUSED;
    }

    /**
     * A lighter pause. It saves no position, leaves mTargetState unchanged and skips the
     * controller's pause animation.
     */
    public void pauseVideo() {
        if (HotMediaPlayer.getInstance() != null && HotMediaPlayer.getInstance().isPlaying()) {
            HotMediaPlayer.getInstance().pause();
            HotMediaPlayer.getInstance().setPlaying(false);
            mediaController.setControllerState(HotMediaPlayer.getInstance().getType());
            mCurrentState = STATE_PAUSED;
        }
    }

    @Override
    public void stop() {
        stopPlayback();
    }


    /**
     * Returns 0 unless this view is in a playback state and the player's own state is PREPARED
     * (2). Only onPrepared writes that value, and onError replaces it with -1.
     */
    @Override
    public int getDuration() {
        if (isInPlaybackState())
            if (mMediaPlayer.getmCurrentState() == STATE_PREPARED)
                return mMediaPlayer.getDuration();
        return 0;
    }

    /**
     * The live position is reported only while the shared player plays and this view's tag is
     * either the id saved under PLAY_VIDEO in preferences, or "small" or "big". A view whose tag
     * names another video gets its saved position instead.
     */
    @Override
    public int getCurrentPosition() {
        String id = SPUtils.getString(BaseApplication.getInstance(), Context.MODE_PRIVATE, "PLAY_VIDEO", "id");
        if (getTag() != null && isInPlaybackState() && HotMediaPlayer.getInstance().isPlaying() && (id.equalsIgnoreCase(getTag().toString()) || "small".equalsIgnoreCase(getTag().toString()) || "big".equalsIgnoreCase(getTag().toString()))) {
            return HotMediaPlayer.getInstance().getCurrentPosition();
        }
        return mSeekWhenPrepared;
    }

    /**
     * In a playback state the player seeks at once and the saved position is cleared. Otherwise
     * pos is kept in mSeekWhenPrepared for later.
     */
    @Override
    public void seekTo(int pos) {
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(pos);
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = pos;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && HotMediaPlayer.getInstance().isPlaying();
    }

    /**
     * Returns the last percent given to onBufferingUpdate. It returns 0 until a player has been
     * attached.
     */
    @Override
    public int getBufferPercentage() {
        if (mMediaPlayer != null) {
            return mCurrentBufferPercentage;
        }
        return 0;
    }

    /**
     * With no session known, it creates a throwaway MediaPlayer only to read a session id, then
     * releases it. Later calls return the cached id.
     */
    @Override
    public int getAudioSessionId() {
        if (mAudioSession == 0) {
            MediaPlayer foo = new MediaPlayer();
            mAudioSession = foo.getAudioSessionId();
            foo.release();
        }
        return mAudioSession;
    }

    private boolean isInPlaybackState() {
        return HotMediaPlayer.getInstance() != null &&
                mCurrentState != STATE_ERROR &&
                mCurrentState != STATE_IDLE &&
                mCurrentState != STATE_PREPARING &&
                mCurrentState != STATE_PLAYBACK_COMPLETED;
    }

    /**
     * With atProxy and a non-empty path, any running PlaylistProxy is stopped and a new one is
     * started to turn the path into an HLS URL. If that fails, onError runs and no URI is set.
     */
    @Override
    public void setVideoUriString(String path, boolean atProxy) {
        if (atProxy && !TextUtils.isEmpty(path)) {
            String uri = "";
            try {
                if (mProxy != null) {
                    mProxy.stop();
                }
                mProxy = new PlaylistProxy();
                mProxy.start();
                uri = mProxy.makeUrl(path, PlaylistProxy.MediaSourceType.HLS, new PlaylistProxy.MediaSourceParams());
            } catch (ErrorCodeException e) {
                onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                return;
            }
            // A null path becomes "".
            path = uri;
        }
        setVideoURI(Uri.parse(path == null ? "" : path));
    }

    private void setVideoURI(Uri uri) {
        setVideoURI(uri, null);
    }

    /**
     * Resets the saved position and sets the controller title before opening, so a new video
     * starts at 0. The mUri check has to come after initMediaPlayer, because that call nulls mUri
     * when the data source fails.
     */
    private void setVideoURI(Uri uri, Map<String, String> headers) {
        mUri = uri;
        mHeaders = headers;
        mSeekWhenPrepared = 0;
        mediaController.setTitle(mMediaPlayer.getTitle());
        initMediaPlayer();
        if (mUri == null)
            return;
        Log.e("setVideoURI","--------------->"+uri);
        if (nGenVideoView != null)
            nGenVideoView.openVideo(mMediaPlayer);
        requestLayout();
        invalidate();
    }

    /**
     * When the video view is added, the controller is removed and added again so it stays the top
     * child. It also gets this layout's tag and the player's mode. Other children are added
     * normally.
     */
    @Override
    public void addView(View child) {
        if (child instanceof GenVideoView) {
            nGenVideoView = (GenVideoView) child;
            super.addView(child);
            super.removeView(mediaController);
            super.addView(mediaController);
            mediaController.setTag(getTag());
            mediaController.setControllerState(HotMediaPlayer.getInstance().getType());
        } else {
            super.addView(child);
        }
        requestLayout();
        invalidate();
    }

    public void setProgressInit() {
        mediaController.setProgressInit();
    }

    public void buffering(String str) {
        mediaController.buffering(str);
    }

    /**
     * Passes the tag on to the video view and the controller before super.setTag, so getTag here
     * still returns the old tag. If the old tag is non-null and the new tag equals the playing
     * player's id, this view takes over as PLAYING and gives the player's full-screen listener to
     * the controller.
     */
    @Override
    public void setTag(Object tag) {
        if (nGenVideoView != null) {
            nGenVideoView.setTag(tag);
        }
        mediaController.setTag(tag);
        if (getTag() != null && mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                if (tag != null && tag.toString().equalsIgnoreCase(mMediaPlayer.getId())) {
                    mCurrentState = STATE_PLAYING;
                    mediaController.setOnActionFullScreenListener(mMediaPlayer.getOnActionFullScreenListener());
                }
            }
        }
        super.setTag(tag);
    }

    /**
     * Removing the video view also hides and removes the controller. addView then re-adds the
     * controller when a new video view arrives.
     */
    @Override
    public void removeView(View child) {
        if (nGenVideoView != null && child instanceof GenVideoView) {
            nGenVideoView = null;
            mediaController.hide();
            super.removeView(mediaController);
        }
        super.removeView(child);
    }

    /**
     * In landscape the view fills its parent. In portrait it takes the full width and a 16:9
     * height worked out from the screen width.
     */
    private void onScreenChanged(int screenOrientation) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams != null) {
            if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutParams.width = LayoutParams.MATCH_PARENT;
                layoutParams.height = LayoutParams.MATCH_PARENT;
            } else {
                // 16:9 height for the full screen width
                layoutParams.width = LayoutParams.MATCH_PARENT;
                // The division is done in float. A width of 1080 gives 1080 / 16 = 67.5, and
                // 67.5 * 9 = 607.
                layoutParams.height = (int) ((getResources().getDisplayMetrics().widthPixels) / 16.0f * 9.0f);
            }
            setLayoutParams(layoutParams);
        }
    }

    /**
     * Uses the current configuration's orientation. It runs on attach, before any configuration
     * change has been received.
     */
    private void onScreenChanged() {
        onScreenChanged(getResources().getConfiguration().orientation);
    }

    /**
     * The proxy is stopped with errors ignored. The player is stopped and released, and audio
     * focus given up, only when the state isn't IDLE, so a second call does nothing more.
     */
    public void stopPlayback() {
        if (mProxy != null) {
            try {
                mProxy.stop();
            } catch (Exception e) {
            }
            mProxy = null;
        }
        if (mMediaPlayer != null) {
            if (mCurrentState != STATE_IDLE) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mCurrentState = STATE_IDLE;
                mTargetState = STATE_IDLE;
                AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                am.abandonAudioFocus(null);
            }
        }
    }

    /**
     * Syncs the controller's mode with the shared player's type. It does nothing before the
     * controller exists.
     */
    public void changeVideoSate() {
        if (mediaController != null)
            mediaController.setControllerState(HotMediaPlayer.getInstance().getType());
    }

    /**
     * Each of these listener setters passes the listener to the controller and keeps a copy in a
     * field.
     */
    public void setOnActionFullScreenListener(MediaController.OnActionFullScreenListener onActionFullScreenListener) {
        mediaController.setOnActionFullScreenListener(onActionFullScreenListener);
        this.onActionFullScreenListener = onActionFullScreenListener;
    }

    public void setOnActionExitFullListener(MediaController.OnActionExitFullListener onActionExitFullListener) {
        mediaController.setOnActionExitFullListener(onActionExitFullListener);
        this.onActionExitFullListener = onActionExitFullListener;
    }

    public void setOnFullBackListener(MediaController.OnFullBackListener onFullBackListener) {
        mediaController.setOnFullBackListener(onFullBackListener);
        this.onFullBackListener = onFullBackListener;
    }

    /**
     * Passes true to the controller's setLockSensor.
     */
    public void setLockSensor() {
        mediaController.setLockSensor(true);
    }

    /**
     * The size is reset before super handles the change.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        onScreenChanged(newConfig.orientation);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onAttachedToWindow() {
        onScreenChanged();
        super.onAttachedToWindow();
    }


    /**
     * Back, menu, call and end-call keys are never handled here. In a playback state, play/pause
     * keys go to the controller and show it, and volume keys go to its onVolumeChanged. Each of
     * those returns true, and any other key falls through to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isKeyCodeSupported = keyCode != KeyEvent.KEYCODE_BACK &&
                keyCode != KeyEvent.KEYCODE_MENU &&
                keyCode != KeyEvent.KEYCODE_CALL &&
                keyCode != KeyEvent.KEYCODE_ENDCALL;
        if (isInPlaybackState() && isKeyCodeSupported && mediaController != null) {
            if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK ||
                    keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                if (!mediaController.isPlaying()) {
                    mediaController.play();
                } else {
                    mediaController.pause();
                }
                mediaController.show();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                if (!mediaController.isPlaying()) {
                    mediaController.play();
                }
                mediaController.show();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP
                    || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                if (mediaController.isPlaying()) {
                    mediaController.pause();
                }
                mediaController.show();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                mediaController.onVolumeChanged(keyCode);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stores the percent for getBufferPercentage and passes it to the controller.
     */
    public void onBufferingUpdate(int percent) {
        mCurrentBufferPercentage = percent;
        if (mediaController != null)
            mediaController.onBufferingUpdate(mMediaPlayer, percent);
    }

    /**
     * Also writes PREPARED into the player, which is the condition getDuration checks before it
     * reports a duration.
     */
    public void onPrepared() {
        mCurrentState = STATE_PREPARED;
        mMediaPlayer.setmCurrentState(mCurrentState);
        if (mediaController != null)
            mediaController.onPrepared(mMediaPlayer);
    }

    /**
     * After this, isInPlaybackState is false, so start, seekTo and key handling stop reaching the
     * player until the state changes again.
     */
    public void onCompletion() {
        mCurrentState = STATE_PLAYBACK_COMPLETED;
        mTargetState = STATE_PLAYBACK_COMPLETED;
        if (mediaController != null)
            mediaController.hide();
        if (mediaController != null)
            mediaController.onCompletion(mMediaPlayer);
    }

    /**
     * Marks both this view and the player as ERROR, hides the controller, and releases the shared
     * player before the controller is told about the error.
     */
    public void onError(int what, int extra) {
        if (mMediaPlayer != null)
            mMediaPlayer.setmCurrentState(STATE_ERROR);
        mCurrentState = STATE_ERROR;
        mTargetState = STATE_ERROR;
        if (mediaController != null)
            mediaController.hide();
        HotMediaPlayer.getInstance().release();
        if (mediaController != null)
            mediaController.onError(mMediaPlayer, what, extra);
    }

    public void onInfo(int what, int extra) {
        if (mediaController != null)
            mediaController.onInfo(mMediaPlayer, what, extra);
    }

    /**
     * Each of these setters only stores its listener. The info and buffering listeners reach the
     * player later, in addMediaplayerListener or initMediaPlayer.
     */
    public void setOnSurfacechange(OnSurfacechange onSurfacechange) {
        this.onSurfacechange = onSurfacechange;
    }

    public void setOnMediaPlayerPreparedLinstener(OnMediaPlayerPreparedLinstener onMediaPlayerPreparedLinstener) {
        this.onMediaPlayerPreparedLinstener = onMediaPlayerPreparedLinstener;
    }

    public void setmOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setmOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setmOnErrorListener(MediaPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setmOnInfoListener(MediaPlayer.OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public void setmOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    public void hideContr() {
        mediaController.hide();
    }

    public void setOnPlayerCloseListener(MediaController.OnPlayerCloseListener onPlayerCloseListener) {
        this.onPlayerCloseListener = onPlayerCloseListener;
    }

    /**
     * Attaches an existing player without opening a new source. It wires listeners and registers
     * this view with the controller again.
     */
    public void showVideo(HotMediaPlayer mMediaPlayer) {
        this.mMediaPlayer = mMediaPlayer;
        addMediaplayerListener();
        mediaController.setMediaPlayer(this);
    }

    /**
     * Callback with a single preper method. It is stored by setOnMediaPlayerPreparedLinstener.
     */
    public interface OnMediaPlayerPreparedLinstener {
        void preper();
    }

    /**
     * Surface lifecycle callbacks. They are stored by setOnSurfacechange.
     */
    public interface OnSurfacechange {
        void surfaceCreated();

        void surfaceDestroyed();
    }

}
