/*
 * Hosts a video surface and an on-screen MediaController inside a RelativeLayout, and drives a
 * shared HotMediaPlayer for both. After inflation it picks one of three surface views by the
 * styleable type value and adds the controller, which calls back through the MediaPlayerControl
 * methods here. A player must be handed in through setPlayUrls, showVideo or showInOther before
 * setVideoUriString opens a source. Prepared, buffering, info, completion and error events come in
 * through the public on* methods and are passed on to the controller. mCurrentState gates most
 * player calls through isInPlaybackState, and the view tag decides which layout may report
 * position and surface events.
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

public class NVideoLayout extends RelativeLayout implements MediaController.MediaPlayerControl {

    /**
     * Local playback states, where STATE_ERROR is -1 and the others count up from idle. onPrepared
     * and onError also write 2 and -1 into the player's own state, and getDuration checks the
     * player for 2.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;
    private static final int STATE_ERROR = -1;

    private NGenVideoView nGenVideoView;
    MediaController mediaController;
    private int mAudioSession;
    private PlaylistProxy mProxy;
    private Uri mUri;
    private int mCurrentBufferPercentage;
    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    private MediaPlayer.OnCompletionListener mOnCompletionListener;
    private MediaPlayer.OnErrorListener mOnErrorListener;
    private MediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener;
    private MediaPlayer.OnInfoListener mOnInfoListener;
    /**
     * State asked for by the last control call (start, pause, stop, completion, error), while
     * mCurrentState holds what the layout believes the player is doing now.
     */
    private int mTargetState = STATE_IDLE;
    /**
     * Read from the first NVideoLayout styleable attribute, with 0 as the default. initView uses
     * it to pick the surface (0, 1 or 3), and it is also passed to the MediaController. With the
     * one-argument and four-argument constructors it stays 0.
     */
    private int type;
    private Map<String, String> mHeaders;
    /**
     * seekTo stores a pending target here when not in playback state, and pause stores the last
     * position here. getCurrentPosition returns it whenever the live position is not reported.
     */
    private int mSeekWhenPrepared;  // recording the seek position while preparing
    private int mCurrentState = STATE_IDLE;
    OnSurfacechange onSurfacechange;
    /**
     * Shared player that setPlayUrls, showVideo or showInOther injects, and null until then.
     * Several methods dereference it without a check, so one of those calls must come first.
     */
    HotMediaPlayer mMediaPlayer;
    private MediaController.OnPlayerCloseListener onPlayerCloseListener;
    private OnMediaPlayerPreparedLinstener onMediaPlayerPreparedLinstener;
    private MediaController.OnActionFullScreenListener onActionFullScreenListener;
    private MediaController.OnActionExitFullListener onActionExitFullListener;
    private MediaController.OnFullBackListener onFullBackListener;

    public interface OnMediaPlayerPreparedLinstener {
        void preper();
    }

    /**
     * Relay for surface lifecycle. initMediaPlayer installs an instance on the player that
     * forwards to the listener given to setOnSurfacechange.
     */
    public interface OnSurfacechange {
        void surfaceCreated();

        void surfaceDestroyed();
    }

    public NVideoLayout(Context context) {

        super(context);
    }

    public NVideoLayout(Context context, AttributeSet attrs) {

        super(context, attrs);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NVideoLayout);
        type = a.getInt(0, 0);
        a.recycle();

    }

    public NVideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NVideoLayout);
        type = a.getInt(0, 0);
        a.recycle();
    }

    /**
     * Unlike the two- and three-argument constructors, this one does not read the styleable, so
     * type stays 0.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NVideoLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Gives the controller the player's own close listener and re-registers the stored info and
     * buffering listeners on the player. Both mediaController and mMediaPlayer must already exist.
     */
    private void addMediaplayerListener() {

        mediaController.setOnPlayerCloseListener(mMediaPlayer.getOnPlayerCloseListener());
        mMediaPlayer.setOnInfoListener(mOnInfoListener);
        mMediaPlayer.setOnBufferingUpdateListener(mOnBufferingUpdateListener);

    }

    /**
     * Prepares the injected player for mUri: installs the surface relay, requests music audio
     * focus, aligns the audio session and sets the data source. IOException or
     * IllegalArgumentException from setDataSource does not propagate; it puts both states into
     * STATE_ERROR.
     */
    private void initMediaPlayer() {
        mMediaPlayer.setOnSurfacechange(new OnSurfacechange() {
            @Override
            public void surfaceCreated() {

                if (onSurfacechange != null) {
                    // Forwards only when the tag string is not a substring of "small" or "big", so
                    // the layouts tagged for types 1 and 3 are skipped. getTag() must be non-null
                    // here, or toString throws.
                    if (!"small".contains(getTag().toString()) && !"big".contains(getTag().toString())) {
                        onSurfacechange.surfaceCreated();
                    }
                }


            }

            @Override
            public void surfaceDestroyed() {
                if (onSurfacechange != null) {
                    // Whenever a listener is set, the player type is set to 1 and the controller
                    // hidden, even for "small"/"big" layouts. Only the forwarding below is
                    // filtered by tag.
                    mMediaPlayer.setType(1);
                    mediaController.hide();

                    if (!"small".contains(getTag().toString()) && !"big".contains(getTag().toString())) {
                        onSurfacechange.surfaceDestroyed();
                    }

                }
            }
        });
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        try {
            // The first open stores the player's session id. Later opens push that stored id into
            // the player, so the session id stays the same across reopens. It also covers an id
            // that getAudioSessionId cached earlier.
            if (mAudioSession != 0) {
                mMediaPlayer.setAudioSessionId(mAudioSession);
            } else {
                mAudioSession = mMediaPlayer.getAudioSessionId();
            }
            mCurrentBufferPercentage = 0;

            // The overload that takes headers exists only from API 14, so older devices open the
            // URI without mHeaders.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                mMediaPlayer.setDataSource(getContext(), mUri, mHeaders);
            } else {
                mMediaPlayer.setDataSource(getContext(), mUri);

            }
            mMediaPlayer.setOnInfoListener(mOnInfoListener);
            mMediaPlayer.setOnBufferingUpdateListener(mOnBufferingUpdateListener);


        } catch (IOException ex) {

            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
        } catch (IllegalArgumentException ex) {
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
        }
    }

    /**
     * Must run after the children are inflated, because it uses findViewById. Any type other than
     * 0, 1 or 3 leaves nGenVideoView null.
     */
    private void initView() {
        if (type == 0) {
            nGenVideoView = (NGenVideoView) findViewById(R.id.videoSurface);
        } else if (type == 1) {
            nGenVideoView = (NGenVideoView) findViewById(R.id.gvv_big_small);
            // The "small" and "big" tags are what the surface relay and getCurrentPosition test
            // for.
            nGenVideoView.setTag("small");
        } else if (type == 3) {
            nGenVideoView = (NGenVideoView) findViewById(R.id.gvv_surface_big);
            nGenVideoView.setTag("big");

        }

        // The controller is added as the last child, so it draws above the surface.
        mediaController = new MediaController(getContext(),type);
        mediaController.setMediaPlayer(this);
        mediaController.show();
        this.addView(mediaController);

    }

    /**
     * Of the states this class assigns, only PREPARED, PLAYING and PAUSED with a player present
     * count. COMPLETED is excluded, so after completion the position falls back to
     * mSeekWhenPrepared and seeks are deferred.
     */
    private boolean isInPlaybackState() {
        return (mMediaPlayer != null &&
                mCurrentState != STATE_ERROR &&
                mCurrentState != STATE_IDLE &&
                mCurrentState != STATE_PREPARING&&
                mCurrentState != STATE_PLAYBACK_COMPLETED
                );
    }

    private void onScreenChanged() {
        onScreenChanged(getResources().getConfiguration().orientation);
    }

    /**
     * Landscape fills the parent. Otherwise the view uses full width and a 16:9 height: a 1080 px
     * wide screen gives 1080 * 9 / 16 = 607.5, stored as 607. Nothing changes while no layout
     * params are assigned.
     */
    private void onScreenChanged(int value) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            if (value == Configuration.ORIENTATION_LANDSCAPE) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // The width is multiplied in float before dividing, so the 16:9 height is not
                // truncated early.
                params.height = (int) (getResources().getDisplayMetrics().widthPixels * 9.0f / 16);
            }
            setLayoutParams(params);
        }
    }

    private void setVideoURI(Uri uri) {
        setVideoURI(uri, null);
    }

    /**
     * Clears any pending seek, takes the title from the player, configures the player, then hands
     * it to the surface view to open, followed by a re-layout and redraw.
     */
    private void setVideoURI(Uri uri, Map<String, String> headers) {
        mUri = uri;
        mHeaders = headers;
        mSeekWhenPrepared = 0;
        mediaController.setTitle(mMediaPlayer.getTitle());
        initMediaPlayer();
        nGenVideoView.openVideo(mMediaPlayer);
        requestLayout();
        invalidate();


    }

    public void buffering(String url) {
        mediaController.buffering(url);
    }


    /**
     * When no session is known yet, a throwaway MediaPlayer is created only to obtain an id and
     * then released. The id is cached so that initMediaPlayer later applies it to the real player.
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

    @Override
    public int getBufferPercentage() {

        // Returns the last percent from onBufferingUpdate, or 0 while no player is set.
        if (mMediaPlayer != null) {
            return mCurrentBufferPercentage;
        }
        return 0;
    }

    /**
     * The live position is reported only when the layout is tagged, in playback state and playing,
     * and the tag equals (ignoring case) the stored PLAY_VIDEO id or is "small"/"big". In every
     * other case, including while paused, it returns mSeekWhenPrepared.
     */
    @Override
    public int getCurrentPosition() {

        String k= SPUtils.getString(BaseApplication.getInstance(),0,"PLAY_VIDEO","id");

        if(getTag()!=null && isInPlaybackState() && mMediaPlayer.isPlaying()&&(k.equalsIgnoreCase(getTag().toString())||"small".equalsIgnoreCase(getTag().toString()) || "big".equalsIgnoreCase(getTag().toString()))){

            return mMediaPlayer.getCurrentPosition();
        }
        return mSeekWhenPrepared;
    }

    @Override
    public int getDuration() {
        // Needs both the local playback state and the player's own state 2, which onPrepared sets.
        // Otherwise it returns 0.
        if (isInPlaybackState() && mMediaPlayer.getmCurrentState() == 2) {

            return mMediaPlayer.getDuration();
        }

        return 0;
    }
    public void hideContr() {
        mediaController.hide();
    }

    @Override
    public boolean isPlaying() {

        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    protected void onAttachedToWindow() {
        // Resizes for the current orientation before the view is attached.
        onScreenChanged();
        super.onAttachedToWindow();
    }

    public void onBufferingUpdate(int percent) {
        mCurrentBufferPercentage = percent;
        if (mediaController != null){
            mediaController.onBufferingUpdate(mMediaPlayer, percent);
        }
    }

    /**
     * Marks both states completed, which also takes the layout out of playback state, then hides
     * the controller and notifies it.
     */
    public void onCompletion() {
        mCurrentState = STATE_PLAYBACK_COMPLETED;
        mTargetState = STATE_PLAYBACK_COMPLETED;
        if (mediaController != null) {
            mediaController.hide();
        }
        if (mediaController != null){
            mediaController.onCompletion(mMediaPlayer);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        onScreenChanged(newConfig.orientation);
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Marks the player and the layout as failed and hides the controller. It then releases the
     * player returned by HotMediaPlayer.getInstance() before the controller is notified with
     * mMediaPlayer.
     */
    public void onError(int what, int extra) {
        mMediaPlayer.setmCurrentState(-1);
        mCurrentState = STATE_ERROR;
        mTargetState = STATE_ERROR;

        if (mediaController != null) {
            mediaController.hide();
        }

        HotMediaPlayer.getInstance().release();

        if (mediaController != null){
            mediaController.onError(mMediaPlayer, what, extra);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Builds the controller only once the children from XML exist.
        initView();
    }

    public void onInfo(int what, int extra) {
        if (mediaController != null){
            mediaController.onInfo(mMediaPlayer, what, extra);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back, menu, call and end-call keys are never handled here and go straight to super.
        boolean b = !(keyCode == KeyEvent.KEYCODE_BACK
                || keyCode == KeyEvent.KEYCODE_MENU
                || keyCode == KeyEvent.KEYCODE_CALL
                || keyCode == KeyEvent.KEYCODE_ENDCALL);
        // Media keys act only in playback state and use the controller's own playing flag. Each
        // handled key shows the controller and returns true, and volume keys are passed to the
        // controller as key codes.
        if (isInPlaybackState() && b && mediaController != null) {
            if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
                    || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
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
            } else if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
                mediaController.onVolumeChanged(keyCode);
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);

    }

    /**
     * Records prepared in both the layout and the player, which enables getDuration. It does not
     * start playback itself.
     */
    public void onPrepared() {
        mCurrentState = STATE_PREPARED;
        mMediaPlayer.setmCurrentState(2);
        if (mediaController != null){
          
            mediaController.onPrepared(mMediaPlayer);
        }

    }

    @Override
    public void pause() {

        // Saves the position only when positive. Because getCurrentPosition falls back to
        // mSeekWhenPrepared when not playing, a second pause keeps the saved value. For example,
        // pausing at 42000 ms stores 42000, and seekTo or setVideoURI clears it.
        if (getCurrentPosition() > 0) {
            mSeekWhenPrepared = getCurrentPosition();
        }

        // Only a playing player is actually paused, but mTargetState becomes PAUSED in every case.
        if (isInPlaybackState() && mMediaPlayer != null && mMediaPlayer.isPlaying()) {

            mediaController.pauseStateChange();
            mMediaPlayer.pause();
            mMediaPlayer.setPlaying(false);
            Log.e("pause", "------------------>" + mMediaPlayer.isPlaying());

            mCurrentState = STATE_PAUSED;
        }

        mTargetState = STATE_PAUSED;


    }

    /**
     * Marks the layout paused without checking playback state, sets the controller to play then
     * pause state, and calls start then pause on the player so it ends up paused. Finally it
     * redraws the surface.
     */
    public void pauseBig() {
        mCurrentState = STATE_PAUSED;
        mediaController.playState();
        mediaController.pauseState();

        mMediaPlayer.start();

        mMediaPlayer.pause();

        nGenVideoView.invalidate();
    }

    /**
     * Same as playState, except that it also switches the controller's UI to playing.
     */
    public void play() {
        mCurrentState = STATE_PLAYING;
        mediaController.playState();
        mMediaPlayer.setPlaying(true);
        mMediaPlayer.start();

    }

    public void playState() {

        mCurrentState = STATE_PLAYING;
        mMediaPlayer.setPlaying(true);
        mMediaPlayer.start();
    }

    @Override
    public void seekTo(int mseconds) {

        // In playback state it seeks at once and clears any pending target. Otherwise it keeps the
        // target in mSeekWhenPrepared.
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(mseconds);
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = mseconds;
        }
    }

    public void setLockSensor() {
        mediaController.setLockSensor(true);
    }

    public void setOnActionExitFullListener(MediaController.OnActionExitFullListener onActionExitFullListener) {
        mediaController.setOnActionExitFullListener(onActionExitFullListener);
        this.onActionExitFullListener = onActionExitFullListener;
    }

    public void setOnActionFullScreenListener(MediaController.OnActionFullScreenListener onActionFullScreenListener) {

        mediaController.setOnActionFullScreenListener(onActionFullScreenListener);
        this.onActionFullScreenListener = onActionFullScreenListener;
    }

    public void setOnFullBackListener(MediaController.OnFullBackListener onFullBackListener) {

        mediaController.setOnFullBackListener(onFullBackListener);
        this.onFullBackListener = onFullBackListener;
    }

    public void setOnMediaPlayerPreparedLinstener(OnMediaPlayerPreparedLinstener onMediaPlayerPreparedLinstener) {
        this.onMediaPlayerPreparedLinstener = onMediaPlayerPreparedLinstener;
    }

    public void setOnPlayerCloseListener(MediaController.OnPlayerCloseListener onPlayerCloseListener) {
        this.onPlayerCloseListener = onPlayerCloseListener;
    }

    public void setOnSurfacechange(OnSurfacechange onSurfacechange) {
        this.onSurfacechange = onSurfacechange;
    }

    public void setPlayListener(MediaController.OnPlayerListener onPlayerListener) {
        mediaController.setOnPlayerListener(onPlayerListener);
    }

    public void setPlayUrls(boolean can, List<PlayItem> playItems, HotMediaPlayer mediaPlayer) {
        mMediaPlayer = mediaPlayer;
        mediaController.setPlayUrls(can, playItems);
    }

    @Override
    public void setTag(Object tag) {

        // Only call this after inflation, because the surface and controller must exist. getTag()
        // returns the old tag until the end, since super.setTag() runs last.
        nGenVideoView.setTag(tag);
        mediaController.setTag(tag);
        // When the new tag matches the id of the playing player, this layout marks itself playing
        // and takes over the player's full-screen listener.
        if (tag != null && mMediaPlayer != null && mMediaPlayer.isPlaying() && tag.toString().equalsIgnoreCase(mMediaPlayer.getId())) {
            mCurrentState = STATE_PLAYING;
            mediaController.setOnActionFullScreenListener(mMediaPlayer.getOnActionFullScreenListener());
        }
        super.setTag(tag);
    }

    @Override
    public void setVideoUriString(String remote, boolean isP2P) {

        Log.e("setVideoUriString", "----------------->add resource");

        String radioUrl = "";
        // For P2P with a non-empty remote, any running proxy is stopped and a new one started to
        // produce an HLS URL. An ErrorCodeException leaves radioUrl empty. Otherwise the remote is
        // used directly, and null becomes "" before parsing.
        if (isP2P && !TextUtils.isEmpty(remote)) {

            try {
                if (mProxy != null) {
                    mProxy.stop();
                }
                mProxy = new PlaylistProxy();

                mProxy.start();
                PlaylistProxy.MediaSourceParams msp = new PlaylistProxy.MediaSourceParams();

                radioUrl = mProxy.makeUrl(remote,
                        PlaylistProxy.MediaSourceType.HLS, msp);
            } catch (ErrorCodeException e) {

            }
        } else {
            radioUrl = remote;
        }
        setVideoURI(Uri.parse(radioUrl == null ? "" : radioUrl));
    }

    public void setmOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener) {
        mOnBufferingUpdateListener = onBufferingUpdateListener;
    }

    public void setmOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {
        mOnCompletionListener = onCompletionListener;
    }

    public void setmOnErrorListener(MediaPlayer.OnErrorListener onErrorListener) {
        mOnErrorListener = onErrorListener;
    }

    public void setmOnInfoListener(MediaPlayer.OnInfoListener onInfoListener) {
        mOnInfoListener = onInfoListener;
    }

    public void setmOnPreparedListener(MediaPlayer.OnPreparedListener onPreparedListener) {
        mOnPreparedListener = onPreparedListener;
    }

    /**
     * Attaches an already-running player to this layout without setting a data source, using
     * openVideoModi instead of openVideo. Only type 3 marks itself playing.
     */
    public void showInOther(HotMediaPlayer mediaPlayer) {
        mMediaPlayer = mediaPlayer;
        addMediaplayerListener();
        nGenVideoView.openVideoModi(mMediaPlayer);
        mediaController.setTitle(mMediaPlayer.getTitle());
        mediaController.show();
        if (type == 3) {

            mCurrentState = STATE_PLAYING;
        }
    }

    /**
     * Only attaches the player and its listeners, and re-binds the controller. Nothing is opened
     * or shown.
     */
    public void showVideo(HotMediaPlayer mediaPlayer) {

        mMediaPlayer = mediaPlayer;

        addMediaplayerListener();
        mediaController.setMediaPlayer(this);

    }

    @Override
    public void start() {

        try {
            // Only flags the player as playing through setPlaying. The player's start() call
            // happens in play and playState. Any exception here is ignored.
            if (isInPlaybackState()) {
                if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
                    mMediaPlayer.setPlaying(true);

                }
                mCurrentState = STATE_PLAYING;
            }
            mTargetState = STATE_PLAYING;
        } catch (Exception e) {

        }
    }

    @Override
    public void stop() {
        stopPlayback();
    }

    public void stopPlayback() {

        // The player is stopped and released and audio focus abandoned only when the state is not
        // already idle. The proxy is then stopped in every case, with errors ignored, and cleared
        // so that setVideoUriString makes a new one.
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
        if (mProxy != null) {
            try {
                mProxy.stop();
            } catch (Exception e) {

            }
            mProxy = null;
        }

    }
}
