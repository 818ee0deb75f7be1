/*
 * A video control bar that inflates a play/pause button, two seek bars, current and end time
 * labels, a screen toggle and a definition button, then forwards user actions to an
 * OnStatusBarListener. The host drives it by calling loading() or prepared() to set the State, and
 * by calling start(), pause(), stop(), updateProgress() and completion() during playback. Each
 * restyle is chosen from three things: mState, the integer type and the screen orientation.
 * mStarting, fullScreen and mDragging are kept here and are read both by the click handlers and by
 * the host through the public getters.
 */
package com.m1905.baike.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.m1905.baike.R;
import com.m1905.baike.util.StringUtils;

public class StatusBar
        extends FrameLayout {
    /**
     * Both listeners are set only through their setters; while they are null, every event that
     * would go to them is dropped.
     */
    OnStatusBarListener onStatusBarListener;
    OnStatusBarStateListener onStatusBarStateListener;
    private ImageButton mPlayOrPause;
    private SeekBar mProgress;
    private SeekBar mProgressSmall;
    private TextView mCurrentTime;
    private TextView mEndTime;
    private ImageButton mScreen;
    /**
     * Starts as LOADING and changes only through loading() and prepared(), each of which restyles
     * right away.
     */
    private State mState = State.LOADING;
    private LinearLayout llNormal;
    /**
     * Selects the layout variant in updateStyle: 1 uses only the small seek bar, 2 follows
     * orientation, 3 always has the shrink look, 0 always has the fullscreen-icon look, and 4
     * hides the screen button.
     */
    private int type = 2;
    /**
     * Forwards both queries to onStatusBarStateListener and answers false when none is set.
     */
    private final OnStatusBarStateListener mOnStatusBarStateListener = new OnStatusBarStateListener() {
        @Override
        public boolean isDefinitionEnabled() {
            return onStatusBarStateListener != null ? onStatusBarStateListener.isDefinitionEnabled() : false;
        }

        @Override
        public boolean isSeriesEnabled() {
            return onStatusBarStateListener != null ? onStatusBarStateListener.isSeriesEnabled() : false;
        }
    };
    /**
     * 播放或者暂停点击事件
     */
    private final View.OnClickListener mPlayOrPauseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The toggle is decided by the mStarting flag, not by the button's selected state, so
            // the two must be kept in step.
            if (isStarting()) {
                onPause();
            } else {
                onStart();
            }
        }
    };
    private final View.OnClickListener mDefinitionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onStatusBarListener != null) {
                onStatusBarListener.onDefinition();
            }
        }
    };
    private final View.OnClickListener mSeriesListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onStatusBarListener != null) {
                onStatusBarListener.onSeries();
            }
        }
    };
    private final View.OnClickListener mScreenListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onStatusBarListener != null) {
                // The fullScreen flag chooses the callback: when it is false the host is asked to
                // enter full screen, and when it is true the host is asked to exit.
                if (!isFullScreen()) {
                    onStatusBarListener.onScreen();
                } else {
                    onStatusBarListener.onExitFull();
                }
            }
        }
    };
    /**
     * True between the start and stop of a touch drag on either seek bar, and readable through
     * isDragging().
     */
    boolean mDragging;
    /**
     * Both seek bars share this listener, so progress arrives on the 0..1000 scale set in init,
     * whichever bar sent it.
     */
    private final SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (onStatusBarListener != null) {
                onStatusBarListener.onProgressChanged(progress, fromUser);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            mDragging = true;

            if (onStatusBarListener != null) {
                onStatusBarListener.onStartTrackingTouch();
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            mDragging = false;

            if (onStatusBarListener != null) {
                onStatusBarListener.onStopTrackingTouch();
            }
        }
    };
    /**
     * Written by updateStyle for types 0, 2 and 3 and by notifyFullState; the screen button's
     * click handler reads it.
     */
    private boolean fullScreen;
    private boolean mStarting;

    /**
     * This is the only constructor that calls init, so it is the only one that inflates the child
     * views and binds the listeners.
     */
    public StatusBar (Context context, int type) {
        super(context);
        init(type);
    }

    /**
     * Unlike the (Context, int) constructor, this one does not call init, so the child view fields
     * stay null.
     */
    public StatusBar (Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBar (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public StatusBar (Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(int type) {
        this.type = type;
        // Inflates the layout with this view as its parent, so findViewById below searches the
        // inflated children.
        LayoutInflater.from(getContext()).inflate(R.layout.mediacontroller, this);
        llNormal = (LinearLayout) findViewById(R.id.ll_normal);
        mPlayOrPause = (ImageButton) findViewById(R.id.play_or_pause);
        mPlayOrPause.setOnClickListener(mPlayOrPauseListener);
        mProgress = (SeekBar) findViewById(R.id.progress);
        mProgress.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        // A max of 1000 makes progress per-mille; updateProgress and updateSecondaryProgress scale
        // their values to this range.
        mProgress.setMax(1000);
        mProgressSmall = (SeekBar) findViewById(R.id.progress_small);
        mProgressSmall.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        mProgressSmall.setMax(1000);
        mCurrentTime = (TextView) findViewById(R.id.current_time);
        mEndTime = (TextView) findViewById(R.id.end_time);
        mScreen = (ImageButton) findViewById(R.id.screen);
        mScreen.setOnClickListener(mScreenListener);
        // The definition button is bound only by its click listener and is not kept in a field.
        findViewById(R.id.definition).setOnClickListener(mDefinitionListener);
        // The first style uses the current orientation and the initial LOADING state.
        onStyleChanged();
    }

    final void onPause() {
        // The flag is cleared before the listener runs, so a listener that calls isStarting()
        // already sees false.
        notifyStatus(false);

        if (onStatusBarListener != null) {
            onStatusBarListener.onPause();
        }

        // A selected button marks the paused state; onStart clears it.
        mPlayOrPause.setSelected(true);
    }

    final void onStart() {
        notifyStatus(true);

        if (onStatusBarListener != null) {
            onStatusBarListener.onPlay();
        }

        mPlayOrPause.setSelected(false);
    }

    /**
     * Unlike onPause, this leaves the play/pause button's selected state unchanged.
     */
    private void onStop() {
        notifyStatus(false);

        if (onStatusBarListener != null) {
            onStatusBarListener.onStop();
        }
    }

    private void onStyleChanged() {
        onStyleChanged(getResources().getConfiguration().orientation);
    }

    private void onStyleChanged(int newConfig) {
        updateStyle(newConfig);
    }

    /**
     * The position is written without scaling to 0..1000, so callers pass zeros here.
     */
    private void resetProgress(int currentPosition, int duration, int bufferPercentage) {
        if (type != 1) {
            mProgress.setProgress(currentPosition);
        } else {
            mProgressSmall.setProgress(currentPosition);
        }

        updateSecondaryProgress(bufferPercentage);
        updateTime(currentPosition, duration);
    }

    private void updateState(@NonNull State newState) {
        mState = newState;
        onStyleChanged();
    }

    /**
     * Rebuilds visibility, enabled state, the screen icon and, for some types, fullScreen from
     * mState, type and the given orientation constant.
     */
    private void updateStyle(int newConfig) {
        switch (mState) {
            case PREPARED:
                // Prepared and not type 1: the main bar is enabled and the normal row is shown.
                if (type != 1) {
                    mProgress.setEnabled(true);
                    llNormal.setVisibility(View.VISIBLE);
                    // Type 2 derives fullScreen from the orientation, so a rotation alone switches
                    // between the shrink and fullscreen icons.
                    if (type == 2) {
                        switch (newConfig) {
                            case Configuration.ORIENTATION_LANDSCAPE: {
                                fullScreen = true;
                                mScreen.setImageResource(R.drawable.boline_ic_shrink);
                                mProgress.setVisibility(View.VISIBLE);
                                mCurrentTime.setVisibility(View.VISIBLE);
                                mEndTime.setVisibility(View.VISIBLE);
                                break;
                            }

                            case Configuration.ORIENTATION_PORTRAIT:
                            default: {
                                fullScreen = false;
                                mScreen.setImageResource(R.drawable.boline_ic_fullscreen);
                                mProgress.setVisibility(View.VISIBLE);
                                mCurrentTime.setVisibility(View.VISIBLE);
                                mEndTime.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    } else if (type == 3) {
                        fullScreen = true;
                        mScreen.setImageResource(R.drawable.boline_ic_shrink);
                        mProgress.setVisibility(View.VISIBLE);
                        mCurrentTime.setVisibility(View.VISIBLE);
                        mEndTime.setVisibility(View.VISIBLE);
                    } else if (type == 0) {
                        fullScreen = false;
                        mScreen.setImageResource(R.drawable.boline_ic_fullscreen);
                        mProgress.setVisibility(View.VISIBLE);
                        mCurrentTime.setVisibility(View.VISIBLE);
                        mEndTime.setVisibility(View.VISIBLE);
                    }
                    else if (type == 4) {
                        // Type 4 hides the screen button and leaves fullScreen as it was.
                        mScreen.setVisibility(View.GONE);
                        mProgress.setVisibility(View.VISIBLE);
                        mCurrentTime.setVisibility(View.VISIBLE);
                        mEndTime.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Type 1 hides the whole normal row and shows only the small bar.
                    mProgressSmall.setEnabled(true);
                    llNormal.setVisibility(View.GONE);
                    mProgressSmall.setVisibility(View.VISIBLE);
                }
                break;

            // Every state other than PREPARED, which today means LOADING.
            default:
                if (type != 1) {
                    llNormal.setVisibility(View.VISIBLE);
                    // The main bar is shown but disabled, so it cannot be seeked before prepared()
                    // is called.
                    mProgress.setEnabled(false);
                    mProgress.setVisibility(View.VISIBLE);
                    mCurrentTime.setVisibility(View.VISIBLE);
                    mEndTime.setVisibility(View.VISIBLE);
                    // The icon follows the orientation here, but fullScreen is not changed in this
                    // state.
                    switch (newConfig) {
                        case Configuration.ORIENTATION_LANDSCAPE:
                            mScreen.setImageResource(R.drawable.boline_ic_shrink);
                            break;

                        case Configuration.ORIENTATION_PORTRAIT:
                        default:
                            mScreen.setImageResource(R.drawable.boline_ic_fullscreen);
                            break;
                    }
                } else {
                    if (type == 3) {
                        fullScreen = true;
                        mScreen.setImageResource(R.drawable.boline_ic_shrink);
                        mProgress.setVisibility(View.VISIBLE);
                        mCurrentTime.setVisibility(View.VISIBLE);
                        mEndTime.setVisibility(View.VISIBLE);
                    } else {
                        // For type 1 the small bar stays enabled even while loading.
                        mProgressSmall.setEnabled(true);
                        llNormal.setVisibility(View.GONE);
                        mProgressSmall.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    public void completion() {
        // Clears the playing flag without calling the listener or changing the button, then zeroes
        // both progress values and the time labels.
        notifyStatus(false);
        resetProgress(0, 0, 0);
    }

    public boolean isDragging() {
        return mDragging;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean isStarting() {
        return mStarting;
    }

    public void loading() {
        updateState(State.LOADING);
    }

    /**
     * Only stores the flag; the icon is not updated until the next restyle.
     */
    public void notifyFullState(boolean flag) {
        fullScreen = flag;
    }

    /**
     * Sets only the playing flag; the listener and the button are left alone.
     */
    public void notifyStatus(boolean starting) {
        if (starting) {
            mStarting = true;
        } else {
            mStarting = false;
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // Restyles with the new orientation before the framework handler runs.
        onStyleChanged(newConfig.orientation);
        super.onConfigurationChanged(newConfig);
    }

    public void pause() {
        onPause();
    }

    public void prepared() {
        updateState(State.PREPARED);
    }

    public void reset() {
        resetProgress(0, 0, 0);
    }

    public void setOnStatusBarListener(OnStatusBarListener onStatusBarListener) {
        this.onStatusBarListener = onStatusBarListener;
    }

    public void setOnStatusBarStateListener(OnStatusBarStateListener onStatusBarStateListener) {
        this.onStatusBarStateListener = onStatusBarStateListener;
    }

    /**
     * Changes only the button's look; mStarting is left alone, so the next click still toggles by
     * that flag.
     */
    public void setPlayOrPauseState(boolean isPlaying) {
        if (isPlaying) {
            mPlayOrPause.setSelected(false);
        } else {
            mPlayOrPause.setSelected(true);
        }
    }

    /**
     * Only stores the value; it takes effect at the next restyle, for example from prepared() or a
     * rotation.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void start() {
        onStart();
    }

    public void stop() {
        onStop();
    }

    public void updateDefinition(CharSequence definition) {
        // Re-applies the style for the current orientation and state.
        onStyleChanged();
    }

    public void updateProgress(int currentPosition, int duration, int bufferPercentage) {
        // A duration of zero or less puts the bar at 0 and skips the division.
        if (duration > 0) {
            // The long multiply keeps large positions from overflowing int; for example, 30000 of
            // 120000 gives 1000L * 30000 / 120000 = 250.
            long pos = 1000L * currentPosition / duration;
            if (type != 1) {
                mProgress.setProgress((int) pos);
            } else {
                mProgressSmall.setProgress((int) pos);
            }
        } else {
            if (type != 1) {
                mProgress.setProgress(0);
            } else {
                mProgressSmall.setProgress(0);
            }
        }

        updateSecondaryProgress(bufferPercentage);
        updateTime(currentPosition, duration);
    }

    public void updateSecondaryProgress(int bufferPercentage) {
        if (type != 1) {
            // The percentage is scaled to the 0..1000 range, so 45 becomes 450.
            mProgress.setSecondaryProgress(bufferPercentage * 10);
        } else {
            mProgressSmall.setSecondaryProgress(bufferPercentage * 10);
        }
    }

    public void updateSeries() {
        onStyleChanged();
    }

    public void updateTime(int currentPosition, int duration) {
        // Both labels are formatted by StringUtils.formatTime from the raw values passed in.
        mEndTime.setText(StringUtils.formatTime(duration));
        mCurrentTime.setText(StringUtils.formatTime(currentPosition));
    }

    /**
     * The playback states that drive updateStyle, each paired with an int code.
     */
    public enum State {
        /**
         * Loading
         */
        LOADING(0),
        /**
         * Prepared
         */
        PREPARED(1);
        private int value = 0;

        State(int value) {
            this.value = value;
        }

        /**
         * Maps the int code back to a state; 1 gives PREPARED and any other value falls back to
         * LOADING.
         */
        public static State valueOf(int value) {
            switch (value) {
                case 1:
                    return PREPARED;
                default:
                    return LOADING;
            }
        }

        public int value() {
            return this.value;
        }
    }

    public interface OnStatusBarListener {
        void onDefinition();

        void onExitFull();

        void onPause();

        void onPlay();

        void onProgressChanged(int progress, boolean fromUser);

        void onScreen();

        void onSeries();

        void onStartTrackingTouch();

        void onStop();

        void onStopTrackingTouch();
    }

    public interface OnStatusBarStateListener {
        boolean isDefinitionEnabled();

        boolean isSeriesEnabled();
    }
}
