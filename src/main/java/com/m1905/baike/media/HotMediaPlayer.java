/*
 * Extends the platform MediaPlayer with a store of shared playback state: the item id, title and
 * type, a state code, position, duration, buffering and percent values, references to the video
 * layout and view, and the controller callbacks. The constructor publishes each new player through
 * a static field, so other code can reach the latest one through getInstance. Callers set the
 * flags from outside, and the overridden isPlaying reports the stored flag rather than the
 * engine's own state. setPlaying and setStop keep the flags consistent: starting play clears stop,
 * and stopping clears playing, pending play and the state code.
 */
package com.m1905.baike.media;

import android.content.Context;
import android.media.MediaPlayer;

public class HotMediaPlayer extends MediaPlayer {
    /**
     * Public action codes numbered 0 through 6, shared as int constants.
     */
    public static final int ACTION_IN_ITEM = 0;
    public static final int ACTION_SMALL = 1;
    public static final int ACTION_FULL = 2;
    public static final int ACTION_COMPLATION = 3;
    public static final int ACTION_PLAY = 4;
    public static final int ACTION_PAUSE = 5;
    public static final int ACTION_ERROR = 6;
    /**
     * Most recently constructed player. It is null until the first construction, and nothing here
     * clears it afterwards.
     */
    private static HotMediaPlayer instance;
    private Context context;
    private NNVideoLayout nnVideoLayout;
    private GenVideoView genVideoView;
    private int buffering;
    private MediaController.OnActionExitFullListener onActionExitFullListener;
    private MediaController.OnActionFullScreenListener onActionFullScreenListener;
    private MediaController.OnPlayerCloseListener onPlayerCloseListener;
    private MediaController.OnPlayerListener onPlayerListener;
    private NVideoLayout.OnSurfacechange onSurfacechange;
    
    private String id;
    private String title;
    private int fromType;
    private int percent;
    private int type;
    private int mCurrentState;

    private boolean isPlaying;
    private boolean isStop;
    private boolean isPreper;
    
    private int vposition;
    private boolean isSetDisplay;
    private int position = 0;
    private int mDuration;

    /**
     * Start-up defaults: shouldInit begins true and shouldPlay begins false. setStop(true) resets
     * shouldPlay to false again, while nothing in this class resets shouldInit.
     */
    private boolean shouldInit=true;
    private boolean shouldPlay=false;
    
    public HotMediaPlayer(Context context) {
        super();
        this.context=context;
        // Each construction overwrites the static reference, so once a new player is built,
        // getInstance no longer returns the older one.
        instance = this;
    }
    
    public static HotMediaPlayer getInstance() {
        return instance;
    }
    
    public int getBuffering() {
        return buffering;
    }

    public int getFromType() {
        return fromType;
    }

    public GenVideoView getGenVideoView() {
        return genVideoView;
    }

    public String getId() {
        return id;
    }
    
    public NNVideoLayout getNnVideoLayout() {
        return nnVideoLayout;
    }
    
    public MediaController.OnActionExitFullListener getOnActionExitFullListener() {
        return onActionExitFullListener;
    }

    public MediaController.OnActionFullScreenListener getOnActionFullScreenListener() {
        return onActionFullScreenListener;
    }

    public MediaController.OnPlayerCloseListener getOnPlayerCloseListener() {
        return onPlayerCloseListener;
    }

    public MediaController.OnPlayerListener getOnPlayerListener() {
        return onPlayerListener;
    }

    public NVideoLayout.OnSurfacechange getOnSurfacechange() {
        return onSurfacechange;
    }

    public int getPercent() {
        return percent;
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getVposition() {
        return vposition;
    }
    
    public int getmCurrentState() {
        return mCurrentState;
    }
    
    public int getmDuration() {
        return mDuration;
    }
    
    /**
     * Returns the flag kept by setPlaying and setStop instead of asking the underlying engine, so
     * it is only as accurate as the callers that update it.
     */
    @Override
    public boolean isPlaying() {
        return isPlaying;
    }
    
    public boolean isPreper() {
        return isPreper;
    }

    public boolean isSetDisplay() {
        return isSetDisplay;
    }

    public boolean isShouldInit() {
        return shouldInit;
    }
    
    public boolean isShouldPlay() {
        return shouldPlay;
    }
    public boolean isStop() {
        return isStop;
    }

    public void setBuffering(int buffering) {
        this.buffering = buffering;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setGenVideoView(GenVideoView genVideoView) {
        this.genVideoView = genVideoView;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNnVideoLayout(NNVideoLayout nnVideoLayout) {
        this.nnVideoLayout = nnVideoLayout;
    }
    public void setOnActionExitFullListener(MediaController.OnActionExitFullListener onActionExitFullListener) {
        this.onActionExitFullListener = onActionExitFullListener;
    }
    public void setOnActionFullScreenListener(MediaController.OnActionFullScreenListener onActionFullScreenListener) {
        this.onActionFullScreenListener = onActionFullScreenListener;
    }
    public void setOnPlayerCloseListener(MediaController.OnPlayerCloseListener onPlayerCloseListener) {
        this.onPlayerCloseListener = onPlayerCloseListener;
    }
    public void setOnPlayerListener(MediaController.OnPlayerListener onPlayerListener) {
        this.onPlayerListener = onPlayerListener;
    }
    public void setOnSurfacechange(NVideoLayout.OnSurfacechange onSurfacechange) {
        this.onSurfacechange = onSurfacechange;
    }
    public void setPercent(int percent) {
        this.percent = percent;
    }
    
    /**
     * Setting true also calls setStop(false), so a playing player is never marked stopped; setting
     * false leaves isStop untouched. The two setters cannot loop, because setStop(false) skips its
     * own branch.
     */
    public void setPlaying(boolean isPlaying) {
        if(isPlaying){
            setStop(false);
        }
        this.isPlaying = isPlaying;
    }

    public void setPosition(int position) {
        this.position = position;
    }
    
    public void setPreper(boolean isPreper) {
        this.isPreper = isPreper;
    }

    public void setSetDisplay(boolean isSetDisplay) {
        this.isSetDisplay = isSetDisplay;
    }
    
    public void setShouldInit(boolean shouldInit) {
        this.shouldInit = shouldInit;
    }
    
    public void setShouldPlay(boolean shouldPlay) {
        this.shouldPlay = shouldPlay;
    }
    
    /**
     * Stopping cascades: setStop(true) calls setPlaying(false), then sets shouldPlay false and the
     * state code to 0, and only then stores the flag. Trace: playing=true, shouldPlay=true,
     * state=3 becomes playing=false, shouldPlay=false, state=0, isStop=true. setStop(false) only
     * clears the flag.
     */
    public void setStop(boolean isStop) {
        if(isStop){
            setPlaying(false);
            setShouldPlay(false);
            setmCurrentState(0);
        }
        this.isStop = isStop;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    
    public void setVposition(int vposition) {
        this.vposition = vposition;
    }

    public void setmCurrentState(int mCurrentState) {
        this.mCurrentState = mCurrentState;
    }
    
    public void setmDuration(int mDuration) {
        this.mDuration = mDuration;
    }
}
