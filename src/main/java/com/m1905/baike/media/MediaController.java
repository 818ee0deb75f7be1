/*
 * Builds a full-size overlay that stacks a poster image, a top action bar, a bottom status bar,
 * seek, volume and brightness indicators, a buffering view and an error panel over a video. It
 * routes touch gestures, volume keys and media player callbacks to those views. Playback commands
 * go to the attached MediaPlayerControl. Progress display may instead read the HotMediaPlayer
 * singleton, depending on the view tag ("small", "big" or an id). One Handler runs all timing:
 * auto-hiding the bars and indicators, the once-per-second progress refresh and the deferred
 * buffer display. destroy removes every pending message.
 */
package com.m1905.baike.media;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.provider.Settings.SettingNotFoundException;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.m1905.baike.R;
import com.m1905.baike.bean.BaseMovie;
import com.m1905.baike.bean.BaseVideo;
import com.m1905.baike.media.impl.ControlImpl;
import com.m1905.baike.media.impl.LoadImpl;
import com.m1905.baike.util.NetUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Each instance starts in the display style given to its constructor (styleValue), and
 * setControllerState can switch it later. The style decides whether the bars auto-hide, which
 * player a seek gesture moves and what closing does.
 */
@SuppressLint("NewApi")
public class MediaController extends FrameLayout implements ControlImpl, LoadImpl, HotMediaController {

	/**
	 * Delay in milliseconds before the volume, brightness and seek indicators fade after the last
	 * gesture or change.
	 */
	private static final int DEF_TIMEOUT_ACTION = 500;

	/**
	 * How long the bars stay up after show() before WHAT_FADE_OUT hides them; the timer is not set
	 * in style 1.
	 */
	private static final int DEF_TIMEOUT_BAR = 5000;

	/**
	 * Delay in milliseconds for the WHAT_FADE_OUT_LOCK_SENSOR message, which sets isLockSensor
	 * back to false.
	 */
	private static final int DEF_TIMEOUT_LOCK = 3000;

	/**
	 * Message codes for mHandler. Each fade has its own code, so a pending fade of one indicator
	 * can be removed without touching the others.
	 */
	private static final int WHAT_FADE_OUT = 1;

	private static final int WHAT_FADE_OUT_BRIGHTNESS = 3;

	private static final int WHAT_FADE_OUT_LOCK_SENSOR = 5;

	private static final int WHAT_FADE_OUT_SEEK = 4;

	private static final int WHAT_FADE_OUT_VOLUME = 2;

	/**
	 * Posted by updateBuffer. When it runs, the buffering view appears only if the player is not
	 * playing at that moment.
	 */
	private static final int WHAT_UPDATE_BUFFER = 7;

	/**
	 * Self-rescheduling progress tick. updateProgress starts it; cancelUpdateProgress, hide and
	 * destroy stop it.
	 */
	private static final int WHAT_UPDATE_PROGRESS = 6;

	/**
	 * Last message given to updateBuffer, kept so that showBufferView() can show it when the
	 * deferred buffer message runs.
	 */
	private CharSequence bufferString;

	private CharSequence charge;

	private Definition definitionDownload;

	/**
	 * Passed to the definition window each time it opens; reset replaces it.
	 */
	private Definition definitionPlay;

	/**
	 * Sent with every URL handed to the player; setPlayUrls sets it.
	 */
	private boolean isDrm;

	/**
	 * While set, onScreen returns before it closes the definition window. The lock view toggles
	 * it, and WHAT_FADE_OUT_LOCK_SENSOR clears it.
	 */
	private boolean isLockSensor;

	ActionBar mActionBar;

	private AudioManager mAudioManager;

	private ImageView mBackground;

	/**
	 * URL last passed to the poster loader; showBackground() reloads it.
	 */
	private String mBackgroundString;

	private BrightnessView mBrightnessView;

	private BufferView mBufferView;

	/**
	 * Music-stream volume as a fraction from 0 to 1. It is read from AudioManager once in initBase
	 * and afterwards kept only by notifyVolume.
	 */
	private float mCurVolume;

	/**
	 * Created on the first showDefinitionWindow call, so it stays null until then;
	 * hideDefinitionWindow checks for that.
	 */
	private DefinitionWindow mDefinitionWindow;

	List<DownItem> mDownloadUrls;

	private ErrorView mErrorView;

	GestureDetector mGestureDetector;

	/**
	 * The controller's own list of playable items. updatePlayUrls replaces its contents, not the
	 * list object, and the first entry is what setPlayUrls plays.
	 */
	List<PlayItem> mPlayUrls;

	/**
	 * Receives start, pause, stop, seek and URL changes. Every use checks it for null, so these
	 * calls do nothing before setMediaPlayer.
	 */
	MediaPlayerControl mPlayer;

	List<BaseMovie> mRelationFilms;

	List<BaseVideo> mRelationVideos;

	private SeekView mSeekView;

	/**
	 * True from show() until hide(). notifyProgress checks it, and onShowOrHide uses it to choose
	 * between hiding and showing.
	 */
	private boolean mShowing;

	StatusBar mStatusBar;

	private VolumeView mVolumeView;

	OnActionExitFullListener onActionExitFullListener;

	OnActionFullScreenListener onActionFullScreenListener;

	private OnCompletionListener onCompletionListener;

	private OnErrorListener onErrorListener;

	private OnFullBackListener onFullBackListener;

	private OnPlayerCloseListener onPlayerCloseListener;

	OnPlayerListener onPlayerListener;

	private OnPreparedListener onPreparedListener;

	private DisplayImageOptions options;

	@SuppressLint("HandlerLeak")
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_FADE_OUT:
				hide();

				// In full-screen style the poster is left as it is when the bars fade out.
				if (styleValue != ListPlayerView.STATE_FULL) {
					hideBackground();
				}
				break;
			case WHAT_FADE_OUT_VOLUME:
				hideVolume();

				break;
			case WHAT_FADE_OUT_BRIGHTNESS:
				hideBrightness();
				break;
			case WHAT_FADE_OUT_SEEK:
				hideForward();
				break;
			case WHAT_FADE_OUT_LOCK_SENSOR:
				isLockSensor = false;
				break;
			case WHAT_UPDATE_PROGRESS:
				setProgress();
				// Schedules the next tick for the next whole second of playback. At position 12
				// 300 ms it waits 1000 - 300 = 700 ms.
				msg = obtainMessage(WHAT_UPDATE_PROGRESS);
				sendMessageDelayed(msg, 1000 - MediaController.this.getCurrentPosition()
						% 1000);
				break;
			case WHAT_UPDATE_BUFFER:
				notifyBuffer();
				break;
			}
		}
	};
	/**
	 * Display style. It is -1 until init stores the constructor's type. It is compared both with
	 * ListPlayerView states and with the raw values 0 to 4.
	 */
	int styleValue = -1;
	private boolean showInItem;
	private long startBufferTime;
	private Context context;
	/**
	 * Last values read while the shared player was playing. setProgress shows them when it cannot
	 * read live values; setProgressInit zeroes them, and so does hide when the shared player
	 * reports it has stopped.
	 */
	private int position = 0;
	private int duration = 0;
	private int percent = 0;

	/**
	 * type becomes the initial style and is also passed to the action and status bars.
	 */
	public MediaController(Context context, int type) {
		super(context);
		this.context = context;
		init(type);

	}

	/**
	 * Removing the pending buffer message lets hideBufferView close the view without a late
	 * message showing it again.
	 */
	final void cancelUpdateBuffer() {
		if (mHandler.hasMessages(WHAT_UPDATE_BUFFER)) {
			mHandler.removeMessages(WHAT_UPDATE_BUFFER);
		}
	}

	final void cancelUpdateProgress() {
		if (mHandler.hasMessages(WHAT_UPDATE_PROGRESS)) {
			mHandler.removeMessages(WHAT_UPDATE_PROGRESS);
		}
	}

	/**
	 * Pauses the player, marks the status bar as paused and swaps the buffering view for the error
	 * view before the listener is called, so the listener sees the UI already in its error state.
	 */
	private void error(final int what, final CharSequence msg,
			final int resource) {

		pausePlayer();
		mStatusBar.notifyStatus(false);

		hideBufferView();
		mErrorView.error(what, msg, resource);

		if (onErrorListener != null) {
			onErrorListener.onError(what, msg, resource);
		}
	}

	/**
	 * Converts the system brightness setting (0 to 255) to the 0 to 1 range used by window
	 * attributes. For example, 128 gives about 0.5; a missing setting gives 0.
	 */
	private float getDefaultBrightness() {
		try {
			return Settings.System.getInt(getContext().getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS) / 255f;
		} catch (SettingNotFoundException e) {
			return 0f;
		}
	}

	/**
	 * Returns the first play item, or null when the list is empty.
	 */
	private PlayItem getPlayItem() {
		PlayItem item = null;
		if (!mPlayUrls.isEmpty() && item == null) {
			item = mPlayUrls.get(0);
		}
		return item;
	}

	final void hideBackground() {
		mBackground.setVisibility(View.GONE);
	}

	final void hideBrightness() {
		mBrightnessView.setVisibility(View.GONE);
	}

	final void hideBufferView() {
		cancelUpdateBuffer();
		mBufferView.dismiss();
	}

	private void hideDefinitionWindow() {
		if (mDefinitionWindow != null && mDefinitionWindow.isShowing()) {
			mDefinitionWindow.dismiss();
		}
	}

	final void hideErrorView() {
		mErrorView.hideError();
	}

	final void hideForward() {
		mSeekView.setVisibility(View.GONE);
	}

	final void hideVolume() {
		mVolumeView.setVisibility(View.GONE);
	}

	/**
	 * Children are drawn in the order they are added, so the error view (added last) covers the
	 * poster (added first). The final show() starts the progress tick and the auto-hide timer.
	 */
	private void init(int type) {
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));

		this.styleValue = type;

		initBase();
		initBackground();// 存放图片
		initActionBar(type); // 控制栏
		initStatusBar(type);
		initSeekView();// 进度
		initVolumeView();
		initBrightnessView();
		initBufferView();
		initErrorView();
		onStyleChanged();
		show();
	}

	private void initActionBar(int type) {
		mActionBar = new ActionBar(getContext(), type);
		mActionBar
				.setOnActionBarListener(new ActionBar.OnActionBarListener() {
					@Override
					public void onClose() {// 退出
							// In item style, closing stores the current position and zeroes the
							// displayed progress without hiding the bars. In big style it hides
							// the bars first. Any other style does nothing.
							if (styleValue == ListPlayerView.STATE_ITEM) {
								position = getCurrentPosition();

								((HotMediaController) MediaController.this).setProgressInit();
								if (onPlayerCloseListener != null) {
									onPlayerCloseListener.onClose();
								}
							} else if (styleValue == ListPlayerView.STATE_BIG) {
								hide();
								if (onPlayerCloseListener != null) {
									onPlayerCloseListener.onClose();
								}
							}
					}

					@Override
					public void onBack() {// FULL
							if (styleValue == ListPlayerView.STATE_FULL) {
								if (onFullBackListener != null) {
									onFullBackListener.back();
								}
							}
					}

					@Override
					public void onExit() {
							if (onActionExitFullListener != null) {
								onActionExitFullListener
										.onActionExitFull();
							}
					}
				});
		((LockSensorView) mActionBar.findViewById(R.id.lock_sensor))
				.setOnLockSensorChangedListener(new LockSensorView.OnLockSensorChangedListener() {
					@Override
					public void onLockChanged(boolean isLocked) {
							isLockSensor = !isLockSensor;
							// Any pending lock reset is removed before the new state is acted on,
							// so an older timer cannot clear a newer change.
							mHandler.removeMessages(WHAT_FADE_OUT_LOCK_SENSOR);

							if (isLockSensor) {
								show();
							} else {
								hide();
								Toast.makeText(getContext(), "屏幕锁定",
										Toast.LENGTH_LONG).show();
								mHandler.sendMessageDelayed(mHandler
										.obtainMessage(WHAT_FADE_OUT_LOCK_SENSOR),
										DEF_TIMEOUT_LOCK);
							}
					}
				});
		// Pinned to the top edge at full width.
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, Gravity.TOP);
		addView(mActionBar, params);
	}

	private void initBackground() {
		mBackground = new ImageView(getContext());
		mBackground.setBackgroundResource(R.color.video_bg);
		mBackground.setScaleType(ImageView.ScaleType.FIT_CENTER);
		mBackground.setVisibility(View.GONE);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, Gravity.CENTER);
		addView(mBackground, params);
	}

	private void initBase() {
		// Loading, empty and failed images all show the loading colour. RGB_565 decoding uses 2
		// bytes per pixel instead of 4.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.color.video_loading_bg)
				.showImageForEmptyUri(R.color.video_loading_bg)
				// resource or drawable
				.showImageOnFail(R.color.video_loading_bg)
				// resource or drawable
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.resetViewBeforeLoading(true).build();
		mPlayUrls = new ArrayList<PlayItem>();
		mDownloadUrls = new ArrayList<DownItem>();

		// Bars start out counted as visible, matching the show() at the end of init.
		mShowing = true;
		mAudioManager = (AudioManager) getContext().getSystemService(
				Context.AUDIO_SERVICE);

		// Stored as a fraction: a stream at 6 of a maximum of 15 gives 0.4.
		mCurVolume = (float) mAudioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC)
				/ mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

		mGestureDetector = new GestureDetector(getContext(),
				new VideoGestureListener(MediaController.this));
		// On finger up, all three gesture indicators are scheduled to fade after
		// DEF_TIMEOUT_ACTION. Every event, including that one, goes to the gesture detector, whose
		// result decides whether the touch is consumed.
		setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					mHandler.sendMessageDelayed(
							mHandler.obtainMessage(WHAT_FADE_OUT_VOLUME),
							DEF_TIMEOUT_ACTION);
					mHandler.sendMessageDelayed(
							mHandler.obtainMessage(WHAT_FADE_OUT_BRIGHTNESS),
							DEF_TIMEOUT_ACTION);
					mHandler.sendMessageDelayed(
							mHandler.obtainMessage(WHAT_FADE_OUT_SEEK),
							DEF_TIMEOUT_ACTION);
				}
				return mGestureDetector.onTouchEvent(event);
			}
		});

	}

	private void initBrightnessView() {
		mBrightnessView = new BrightnessView(getContext());
		mBrightnessView.setVisibility(View.GONE);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		addView(mBrightnessView, params);
	}

	private void initBufferView() {
		mBufferView = new BufferView(getContext());
		mBufferView.setVisibility(View.GONE);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		addView(mBufferView, params);
	}

	private void initDefinition() {
		// Picking a definition reloads that item with restore set, so playback resumes at the
		// current position.
		mDefinitionWindow = new DefinitionWindow(getContext());
		mDefinitionWindow
				.setOnDefinitionSelectedListener(new DefinitionWindow.OnDefinitionSelectedListener() {
					@Override
					public void onSelected(PlayItem playItem) {
						setVideoUriString(playItem, true);
					}
				});
	}

	private void initErrorView() {
		mErrorView = new ErrorView(getContext());
		mErrorView.setOnRetryListener(new ErrorView.OnRetryListener() {
			@Override
			public void onRetry() {

				// Retry only notifies the listener; reloading is up to it.
				if (onPlayerListener != null) {
					onPlayerListener.onPlay();
				}

			}
		});
		mErrorView.setVisibility(View.GONE);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, Gravity.CENTER);
		addView(mErrorView, params);
	}

	private void initSeekView() {
		mSeekView = new SeekView(getContext());
		mSeekView.setVisibility(View.GONE);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		addView(mSeekView, params);
	}

	private void initStatusBar(int type) {
		mStatusBar = new StatusBar(getContext(), type);
		mStatusBar
				.setOnStatusBarListener(new StatusBar.OnStatusBarListener() {
					@Override
					public void onScreen() {
							// Entering full screen marks the state as paused, but only when a
							// listener is set. In the locked state the method stops here.
							// Otherwise the definition window closes in every style except big.
							if (onActionFullScreenListener != null) {
								onActionFullScreenListener
										.onActionFullScreen();
								setPlayState(false);
							}

							if (isLockSensor) {
								return;
							}

							if (styleValue == ListPlayerView.STATE_BIG) {

							} else {
								hideDefinitionWindow();
							}
					}

					@Override
					public void onExitFull() {
						if (onActionExitFullListener != null) {
							onActionExitFullListener.onActionExitFull();
						}
					}

					@Override
					public void onDefinition() {
						showDefinitionWindow();
					}

					@Override
					public void onPlay() {
						startPlayer();
						if (onPlayerListener != null) {
							onPlayerListener.onPlay();
						}
					}

					@Override
					public void onPause() {
						pausePlayer();
						if (onPlayerListener != null) {
							onPlayerListener.onPause();
						}
					}

					@Override
					public void onStop() {
						stopPlayer();
						if (onPlayerListener != null) {
							onPlayerListener.onStop();
						}
					}

					@Override
					public void onProgressChanged(int progress, boolean fromUser) {
						if (fromUser) {
							// The seek bar uses a 0 to 1000 scale. The long cast stops int
							// overflow: duration 7 200 000 ms at progress 500 gives 3.6e9 in the
							// product, then seeks to 3 600 000 ms.
							seekTo((int) ((long) getDuration() * progress / 1000), getDuration());
						}
					}

					@Override
					public void onSeries() {
					}

					@Override
					public void onStartTrackingTouch() {
					}

					@Override
					public void onStopTrackingTouch() {
					}
				});

		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
		addView(mStatusBar, params);
	}

	private void initVolumeView() {
		mVolumeView = new VolumeView(getContext());
		mVolumeView.setVisibility(View.GONE);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		addView(mVolumeView, params);
	}

	/**
	 * Runs when WHAT_UPDATE_BUFFER is handled. A player that is not playing gets the buffering
	 * view; a playing one only has its poster cleared.
	 */
	private void notifyBuffer() {
		if (mPlayer != null && !mPlayer.isPlaying()) {
			showBufferView();
		} else {
			hideBackground();
		}
	}

	/**
	 * Restarts the progress tick only while the bars are showing.
	 */
	final void notifyProgress() {
		if (isShowing()) {
			updateProgress();
		}
	}

	/**
	 * Scales the fraction to the stream's whole steps: with a maximum of 15, 0.45 gives
	 * round(6.75) = 7. Flag 0 keeps the system volume panel from appearing, so only this class's
	 * indicator shows.
	 */
	private void notifyVolume(float volume) {
		mCurVolume = volume;
		final int max = mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

		mVolumeView.update(mCurVolume, 1f);
		mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
				Math.round(max * mCurVolume), 0);
		showVolume(DEF_TIMEOUT_ACTION);
	}

	/**
	 * 亮度
	 * 
	 * @param offset
	 */
	final void onBrightness(float offset) {
		// offset is a vertical drag in pixels. Dividing it by the view height makes it a fraction,
		// and each call moves brightness by at least 0.01. The context must be an Activity.
		final WindowManager.LayoutParams windowLp = ((Activity) getContext())
				.getWindow().getAttributes();
		offset = offset / (float) getMeasuredHeight();
		offset = offset > 0f ? Math.max(offset, 0.01f) : Math.min(offset,
				-0.01f);

		// The window value starts at -1, meaning no override, so the first change starts from the
		// system setting instead.
		if (isFirstLoadBrightness) {
			windowLp.screenBrightness = getDefaultBrightness();
			isFirstLoadBrightness = false;
			((Activity) getContext()).getWindow().setAttributes(windowLp);
		}
		windowLp.screenBrightness += offset;
		// Keeps the result between 0.01 and 1; anything at or below 0 becomes 0.01, not 0. For
		// example, 0.50 + 0.02 = 0.52.
		windowLp.screenBrightness = windowLp.screenBrightness > 0f ? Math.min(
				windowLp.screenBrightness, 1f) : 0.01f;

		((Activity) getContext()).getWindow().setAttributes(windowLp);
		mBrightnessView.update(windowLp.screenBrightness, 1f);
		showBrightness(DEF_TIMEOUT_ACTION);
	}

	private boolean isFirstLoadBrightness = true;

	/**
	 * Decides from the status bar's own play flag, not from the player.
	 */
	final void onPlayOrPause() {
		if (mStatusBar.isStarting() == false) {
			mStatusBar.start();
		} else {
			mStatusBar.pause();
		}
	}

	/**
	 * 进度
	 * 
	 * @param offset
	 *            偏移量
	 */
	final void onSeek(float offset) {
		// Maps a horizontal drag to time: one full view width equals 3 minutes, and a negative
		// offset moves forward. With width 1080 and offset -540, the result is 540 / 1080 * 60000
		// * 3 = 90 000 ms ahead.
		int duration = 0;
		int newPosition = 0;
		// Styles 2 and 4 seek the attached player; every other style seeks the shared
		// HotMediaPlayer. Without a positive duration the method returns with no seek and no
		// indicator.
		if (styleValue == 2 || styleValue == 4) {
			if (mPlayer != null && mPlayer.getDuration() > 0) {
				duration = mPlayer.getDuration();
				newPosition = (int) ((-offset / getMeasuredWidth() * 1000.0f * 60f) * 3f)
						+ mPlayer.getCurrentPosition();
				// Only the limit in the drag direction is applied: moving back stops at 0, moving
				// forward stops at the duration.
				newPosition = offset > 0f ? Math.max(newPosition, 0)
						: Math.min(newPosition, duration);

				mPlayer.seekTo(newPosition);
			} else {
				return;
			}
		} else {
			if (HotMediaPlayer.getInstance() != null
					&& HotMediaPlayer.getInstance().getDuration() > 0) {
				duration = HotMediaPlayer.getInstance().getDuration();
				newPosition = (int) ((-offset / getMeasuredWidth() * 1000.0f * 60f) * 3f)
						+ HotMediaPlayer.getInstance().getCurrentPosition();
				newPosition = offset > 0f ? Math.max(newPosition, 0)
						: Math.min(newPosition, duration);

				HotMediaPlayer.getInstance().seekTo(newPosition);
			} else {
				return;
			}
		}

		// A positive offset moved backward, so the indicator shows the backward form.
		if (offset > 0f) {
			mSeekView.backward(newPosition, duration);
		} else {
			mSeekView.forward(newPosition, duration);
		}
		showForward(DEF_TIMEOUT_ACTION);
	}

	/**
	 * A tap hides visible bars, or shows hidden ones with the normal auto-hide delay.
	 */
	final void onShowOrHide() {
		if (isShowing()) {
			hide();
			if (styleValue == 1) {
			}
		} else {
			show(DEF_TIMEOUT_BAR);

		}
	}

	private void onStyleChanged() { // 横屏还是竖屏
		onStyleChanged(getResources().getConfiguration().orientation);
	}

	@SuppressLint("NewApi")
	private void onStyleChanged(final int orientation) {
		updateStyle(orientation);
	}

	/**
	 * Uses the same scaling as brightness (drag pixels over view height, at least 0.01 per call)
	 * and keeps the result between 0 and 1.
	 */
	final void onVolume(float offset) {
		offset = offset / (float) getMeasuredHeight();
		offset = offset > 0f ? Math.max(offset, 0.01f) : Math.min(offset,
				-0.01f);
		float volume = (float) mCurVolume + offset;
		volume = volume > 0 ? Math.min(volume, 1f) : 0f;
		notifyVolume(volume);
	}

	private void onVolumeDown() {
		// Each volume key moves a tenth of the full range.
		float volume = mCurVolume - 0.1f;
		volume = Math.max(volume, 0f);
		notifyVolume(volume);
	}

	private void onVolumeUp() {
		float volume = mCurVolume + 0.1f;
		volume = Math.min(volume, 1f);
		notifyVolume(volume);
	}

	final void pausePlayer() {
		if (mPlayer != null) {
			mPlayer.pause();
		}
	}

	private void setFull() {
		mStatusBar.notifyFullState(true);
	}

	private void setNromal() {
		mStatusBar.notifyFullState(false);
	}

	/**
	 * Returns the position it showed. Nothing is updated while the user drags the seek bar or when
	 * no player is attached, so a drag is not overwritten.
	 */
	final int setProgress() {

		int position = 0;

		if (mPlayer == null || mStatusBar.isDragging()) {
			return position;
		}

		// A controller tagged "small" hides itself whenever the shared player's type is not 1.
		if (HotMediaPlayer.getInstance() != null && getTag() != null
				&& HotMediaPlayer.getInstance().getType() != 1
				&& "small".equalsIgnoreCase(getTag().toString())) {
			hide();
		} else {

			HotMediaPlayer mMediaPlayer = HotMediaPlayer.getInstance();

			// Live values are used when the shared player is playing and the tag equals its id or
			// is "small" or "big". They are cached in the fields for later fallbacks; if reading
			// them throws, the zeros set just before are shown.
			if (getTag() != null && mMediaPlayer != null
					&& mMediaPlayer.isPlaying()
					&& (mMediaPlayer.getId().equalsIgnoreCase(getTag().toString())
							|| "small".equalsIgnoreCase(getTag().toString()) || "big"
								.equalsIgnoreCase(getTag().toString()))) {
				int duration = 0;
				int percent = 0;
				try {
					position = mMediaPlayer.getCurrentPosition();
					duration = mMediaPlayer.getDuration();
					percent = mMediaPlayer.getBuffering();
				} catch (Exception e) {

				}

				this.position = position;
				this.duration = duration;
				this.percent = percent;
				
				if (!mStatusBar.isStarting()) {
					setPlayState(true);
				}

				mStatusBar.updateProgress(position, duration, percent);


				Log.e("setProgress", getTag() + "---------------------->end");

			} else if (getTag() != null) {

				// The view has a tag but no live values: a paused shared player supplies its saved
				// position, duration and percent, and otherwise the cached fields are shown.
				if (HotMediaPlayer.getInstance() != null
						&& !HotMediaPlayer.getInstance().isPlaying()) {
					mStatusBar.updateProgress(
							HotMediaPlayer.getInstance().getVposition(),
							HotMediaPlayer.getInstance().getmDuration(),
							HotMediaPlayer.getInstance().getPercent());
				} else {
					mStatusBar.updateProgress(this.position, this.duration,
							this.percent);
				}

				position = this.position;

			} else if (getTag() == null) {
				// A controller with no tag reads straight from the attached player.
				position = mPlayer.getCurrentPosition();
				final int duration = mPlayer.getDuration();
				final int percent = mPlayer.getBufferPercentage();
				mStatusBar.updateProgress(position, duration, percent);
				
			}
		}

		return position;
	}

	private void setType(int type) {
		mStatusBar.setType(type);
		mActionBar.setType(type);
	}

	/**
	 * 
	 * @param item
	 * @param restore
	 *            是否恢复播放进度
	 */
	final void setVideoUriString(PlayItem item, boolean restore) {
		// With restore set, the position is read before the URL changes and sought back to
		// afterward. Exceptions from the player are swallowed, so the status bar is still told it
		// is prepared. Nothing happens for a null item or without a player.
		if (mPlayer != null && item != null) {
			mStatusBar.updateDefinition(item.getTitle());
			int position = 0;
			if (restore) {
				position = mPlayer.getCurrentPosition();
			}

			try {
				mPlayer.setVideoUriString(item.getUrlString(), isDrm);
				if (restore) {
					mPlayer.seekTo(position);
				}
			} catch (Exception e) {

			}

			mStatusBar.prepared();
		}
	}

	private void showBackground() {
		showBackground(mBackgroundString);
	}

	private void showBackground(String url) {
		url="";
		mBackgroundString = url;
		mBackground.setVisibility(View.VISIBLE);
		ImageLoader.getInstance().displayImage(mBackgroundString, mBackground, options);
	}

	/**
	 * Hides the other two indicators so only one shows at a time. A repeat call while this one is
	 * visible only pushes its fade back; a timeout of 0 or less hides it at once.
	 */
	private void showBrightness(int timeout) {
		hideForward();
		hideVolume();
		if (timeout > 0) {
			if (mBrightnessView.isShown()) {
				mHandler.removeMessages(WHAT_FADE_OUT_BRIGHTNESS);
			} else {
				mBrightnessView.setVisibility(View.VISIBLE);
			}
			mHandler.sendMessageDelayed(
					mHandler.obtainMessage(WHAT_FADE_OUT_BRIGHTNESS), timeout);
		} else {
			hideBrightness();
		}
	}

	final void showBufferView() {
		showBufferView(bufferString);
	}

	/**
	 * Hides any error first, so buffering and error never show together.
	 */
	private void showBufferView(CharSequence msg) {
		hideErrorView();
		mBufferView.buffering(msg);
	}

	private void showCompletion() {

		mStatusBar.completion();
		show();

	}

	final void showDefinitionWindow() {
		// Hides the bars, builds the window on first use and refreshes its items every time, then
		// anchors it at the right edge.
		hide();
		if (mDefinitionWindow == null) {
			initDefinition();
		}
		mDefinitionWindow.setPlayUrls(mPlayUrls, definitionPlay);
		mDefinitionWindow.showAtLocation(MediaController.this, Gravity.RIGHT, 0, 0);
	}

	private void showForward(int timeout) {
		hideVolume();
		hideBrightness();
		if (timeout > 0) {
			if (mSeekView.isShown()) {
				mHandler.removeMessages(WHAT_FADE_OUT_SEEK);
			} else {
				mSeekView.setVisibility(View.VISIBLE);
			}
			mHandler.sendMessageDelayed(
					mHandler.obtainMessage(WHAT_FADE_OUT_SEEK), timeout);
		} else {
			hideForward();
		}
	}

	private void showPlayError(int what, int extra) {
		// Without a network connection the message asks the user to check the network; otherwise
		// it carries the player's what and extra codes. The code passed on to error() is 0.
		final String msg = !NetUtils.isConnected() ? "无法连接到网络，请确认网络连接后重试"
				: "播放错误（"
				+ what
				+ "，"
				+ extra
				+ "）";

		error(0, msg, R.drawable.ic_no_data);
	}

	/**
	 * Same scheme as showBrightness: the other two indicators hide, and a repeat call only delays
	 * the fade.
	 */
	private void showVolume(int timeout) {
		hideForward();
		hideBrightness();
		if (timeout > 0) {
			if (mVolumeView.isShown()) {
				mHandler.removeMessages(WHAT_FADE_OUT_VOLUME);
			} else {
				mVolumeView.setVisibility(View.VISIBLE);
			}
			mHandler.sendMessageDelayed(
					mHandler.obtainMessage(WHAT_FADE_OUT_VOLUME), timeout);
		} else {
			hideVolume();
		}
	}

	final void startPlayer() {
		if (mPlayer != null) {
			mPlayer.start();
		}
	}

	final void stopPlayer() {
		if (mPlayer != null) {
			mPlayer.stop();
		}
	}

	/**
	 * The display is deferred through the handler. A newer call removes the older pending message,
	 * so only the latest text is shown.
	 */
	final void updateBuffer(CharSequence msg) {
		cancelUpdateBuffer();
		bufferString = msg;
		mHandler.sendEmptyMessage(WHAT_UPDATE_BUFFER);
	}

	/**
	 * 更新DownloadUrls
	 * 
	 * @param downloadUrls
	 */
	private void updateDownloadUrls(List<DownItem> downloadUrls) {
		mDownloadUrls.clear();
		if (downloadUrls != null) {
			mDownloadUrls.addAll(downloadUrls);
		}
	}

	/**
	 * 更新PlayUrls
	 * 
	 * @param playUrls
	 */
	private void updatePlayUrls(List<PlayItem> playUrls) {
		mPlayUrls.clear();
		if (playUrls != null) {
			mPlayUrls.addAll(playUrls);
		}
	}

	/**
	 * 更新进度
	 */
	private void updateProgress() {
		// Removing before sending keeps a single chain of progress messages running.
		cancelUpdateProgress();
		mHandler.sendEmptyMessage(WHAT_UPDATE_PROGRESS);
	}

	/**
	 * Any orientation other than landscape closes the definition window.
	 */
	private void updateStyle(final int orientation) {
		if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
			hideDefinitionWindow();
		}
	}

	@Override
	public void bufferCompletion() {
		hideBufferView();
	}

	@Override
	public void buffering(CharSequence msg) {
		updateBuffer(msg);
	}

	/**
	 * Call this when the controller is discarded. It removes every pending message, so the
	 * progress tick stops rescheduling itself.
	 */
	public void destroy() {
		mHandler.removeCallbacksAndMessages(null);
		mStatusBar.stop();
		hideDefinitionWindow();
	}

	/**
	 * Public form of error() with a different argument order.
	 */
	public void error(final CharSequence msg, final int resource,
			final int what) {
		error(what, msg, resource);
	}

	@Override
	public int getCurrentPosition() {
		return mPlayer == null ? 0 : mPlayer.getCurrentPosition();
	}

	@Override
	public int getDuration() {
		return mPlayer == null ? 0 : mPlayer.getDuration();
	}

	public OnActionFullScreenListener getOnActionFullScreenListener() {
		return onActionFullScreenListener;
	}

	/**
	 * Stopping the progress tick first keeps it from updating bars that are hiding. Each bar
	 * slides out and is set to GONE when its animation ends. The action bar is animated only
	 * outside portrait, so in portrait it keeps its current visibility.
	 */
	public void hide() {
		mShowing = false;
		
		Log.e("hide", "------------------------>"+getTag());
		cancelUpdateProgress();
		if (mActionBar.getVisibility() != View.GONE
				&& getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
			final Animation out = AnimationUtils.loadAnimation(getContext(),
					R.anim.slide_out_top);
			out.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationEnd(Animation animation) {
					mActionBar.setVisibility(View.GONE);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationStart(Animation animation) {
				}
			});
			mActionBar.startAnimation(out);
		}
		if (mStatusBar.getVisibility() != View.GONE) {
			final Animation out = AnimationUtils.loadAnimation(getContext(),
					R.anim.slide_out_bottom);
			out.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationEnd(Animation animation) {
					mStatusBar.setVisibility(View.GONE);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationStart(Animation animation) {
				}
			});
			mStatusBar.startAnimation(out);
			
		}
		
		
		// Once the shared player reports it has stopped, the cached progress fields are cleared.
		if(HotMediaPlayer.getInstance()!=null && HotMediaPlayer.getInstance().isStop()){
			 position = 0;
			 duration = 0;
			 percent = 0;
			mStatusBar.updateProgress(percent, duration, percent);
		}
	}

	public boolean isLockSensor() {
		return isLockSensor;
	}

	/**
	 * Reports the status bar's play state, not the player's.
	 */
	@Override
	public boolean isPlaying() {
		return mStatusBar.isStarting();
	}

	public boolean isShowInItem() {
		return showInItem;
	}

	public boolean isShowing() {
		return mShowing;
	}

	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		mStatusBar.updateSecondaryProgress(percent);	

	}

	public void onCompletion(MediaPlayer mp) {
		showCompletion();

		if (onCompletionListener != null) {
			onCompletionListener.onCompletion();
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onConfigurationChanged(final Configuration newConfig) {
		// The style update runs before super. Afterward, portrait and other non-landscape
		// orientations show the bars, and landscape hides them.
		onStyleChanged(newConfig.orientation);
		super.onConfigurationChanged(newConfig);
		// Anchor View模式下，检测配置变化，变成一些显示隐藏等状态

		if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
			show();
		} else {
			hide();
			if (styleValue == 1) {
			}

		}
	}

	/**
	 * Returns true, which for MediaPlayer's error callback means the error was handled.
	 */
	public boolean onError(MediaPlayer mp, int what, int extra) {
		showPlayError(what, extra);

		final PlayItem playItem = getPlayItem();

		if (playItem != null && !TextUtils.isEmpty(playItem.getLocalPath())
				&& new File(playItem.getLocalPath()).exists()) {
		}

		return true;
	}

	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		// Only the start of buffering is acted on: it queues the buffering message and records
		// when buffering began.
		switch (what) {
		case MediaPlayer.MEDIA_INFO_BUFFERING_START:
			updateBuffer("缓冲中...请稍候");
			startBufferTime = System.currentTimeMillis();
			break;
		default:
			break;
		}

		return true;
	}

	public void onPrepared(MediaPlayer mp) {

		// The poster is cleared only if the status bar is already in its playing state; the time
		// display is then set from the prepared player.
		if (mStatusBar.isStarting()) {
			hideBackground();
		}
		mStatusBar.updateTime(mp.getCurrentPosition(), mp.getDuration());
		if (onPreparedListener != null) {
			onPreparedListener.onPrepared();
		}

	}

	public void onVolumeChanged(final int keyCode) {
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			onVolumeUp();
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			onVolumeDown();
		}
	}

	public void pause() {
		mStatusBar.pause();
	}

	public void pauseState() {
		mStatusBar.notifyStatus(false);
	}

	public void pauseStateChange() {
		mStatusBar.notifyStatus(false);
	}

	@Override
	public void play() {
		mStatusBar.start();
	}

	public void playState() {
		hideBufferView();
		hideBackground();
		mStatusBar.notifyStatus(true);

	}

	@Override
	public void requestCompletion() {
		hideBufferView();
	}

	@Override
	public void requesting(CharSequence msg) {
		mStatusBar.loading();
		updateBuffer(msg);
	}

	/**
	 * 重置播放路径
	 * 
	 * @param definitionPlay
	 *            清晰度
	 * @param definitionDownload
	 *            下载清晰度
	 */
	public void reset(final Definition definitionPlay,
			final Definition definitionDownload) {

		// Clears everything tied to the previous video (lists, related items, bars, progress and
		// charge) and shows the poster view, so the next video starts from a blank state.
		this.definitionPlay = definitionPlay;
		this.definitionDownload = definitionDownload;
		setCharge("");
		mPlayUrls.clear();
		mDownloadUrls.clear();
		mRelationVideos = null;
		mRelationFilms = null;
		mActionBar.reset();
		mStatusBar.stop();
		mStatusBar.reset();
		showBackground("");
	}

	@Override
	public void seekTo(int newPosition, int length) {
		// Updates the status bar first, with buffer percent 0, then the player. length is used
		// only for display.
		mStatusBar.updateProgress(newPosition, length, 0);
		if (mPlayer != null) {
			mPlayer.seekTo(newPosition);
		}
	}

	/**
	 * Removing before adding lets this be called again with the same parent. A controller that
	 * still has a different parent cannot be added this way, because addView rejects a child that
	 * already has a parent.
	 */
	public void setAnchorView(ViewGroup anchorVg) {
		if (anchorVg != null) {
			anchorVg.removeView(MediaController.this);
			anchorVg.addView(MediaController.this);
		}
	}

	@Override
	public void setCharge(CharSequence charge) {
		this.charge = charge;
	}

	public void setControllerState(final int value) {

		// Values 0, 1 and 3 switch the bar types, match the play/pause display and loading text to
		// the shared player, and set normal or full mode; any other value only stores the style.
		// HotMediaPlayer.getInstance() is used here without a null check, so the shared player
		// must already exist.
		this.styleValue = value;

		switch (value) {
		case 0:
			setType(0);
			if(HotMediaPlayer.getInstance().isPlaying()){
				setPlayState(true);
			}else{
				setPlayState(false);
			}
			
			if(HotMediaPlayer.getInstance().isPreper()){
				buffering("加载中");
			}
			setNromal();
			// Style 0 removes the action bar outright and restarts the progress tick.
			mActionBar.setVisibility(View.GONE);
			cancelUpdateProgress();
			mHandler.sendEmptyMessage(WHAT_UPDATE_PROGRESS);
			break;
		case 1:// 小屏状态
			setType(1);
			// The "small" and "big" tags set here are what setProgress uses to choose where its
			// progress values come from.
			setTag("small");
			if(HotMediaPlayer.getInstance().isPlaying()){
				setPlayState(true);
			}else{
				setPlayState(false);
			}
			
			if(HotMediaPlayer.getInstance().isPreper()){
				buffering("加载中");
			}
			// Style 1 counts as showing without animating the bars; show() never sets an auto-hide
			// timer in this style.
			mShowing = true;
			setNromal();
			cancelUpdateProgress();
			mHandler.sendEmptyMessage(WHAT_UPDATE_PROGRESS);
			break;
		case 3:
			setType(3);
			setTag("big");
			if(HotMediaPlayer.getInstance().isPlaying()){
				setPlayState(true);
			}else{
				setPlayState(false);
			}
			
			if(HotMediaPlayer.getInstance().isPreper()){
				buffering("加载中");
			}
			
			setFull();
			// Style 3 only stops the progress tick and does not restart it.
			cancelUpdateProgress();
			break;
		default:

			break;
		}
	}

	public void setLockSensor(boolean isLockSensor) {
		this.isLockSensor = isLockSensor;
	}

	public void setMediaPlayer(MediaPlayerControl player) {
		mPlayer = player;
	}

	public void setOnActionExitFullListener(
			OnActionExitFullListener onActionExitFullListener) {
		this.onActionExitFullListener = onActionExitFullListener;
	}

	public void setOnActionFullScreenListener(
			OnActionFullScreenListener onActionFullScreenListener) {
		this.onActionFullScreenListener = onActionFullScreenListener;
	}

	public void setOnCompletionListener(OnCompletionListener onCompletionListener) {
		this.onCompletionListener = onCompletionListener;
	}

	public void setOnErrorListener(OnErrorListener onErrorListener) {
		this.onErrorListener = onErrorListener;
	}

	public void setOnFullBackListener(OnFullBackListener onFullBackListener) {
		this.onFullBackListener = onFullBackListener;
	}

	public void setOnPlayerCloseListener(
			OnPlayerCloseListener onPlayerCloseListener) {
		this.onPlayerCloseListener = onPlayerCloseListener;
	}

	public void setOnPlayerListener(OnPlayerListener l) {
		onPlayerListener = l;
	}

	public void setOnPreparedListener(OnPreparedListener onPreparedListener) {
		this.onPreparedListener = onPreparedListener;
	}

	public void setPlayState(boolean playing) {
		// Entering the playing state also clears the buffering view and the poster; pausing leaves
		// both as they are.
		if (playing) {
			hideBufferView();
			hideBackground();
		}

		mStatusBar.notifyStatus(playing);
		mStatusBar.setPlayOrPauseState(playing);
	}

	@Override
	public void setPlayUrls(boolean isDrm, List<PlayItem> playUrls) {
		// Replaces the list and loads the first item at once, without restoring a position. An
		// empty list gives a null item, and nothing is loaded.
		this.isDrm = isDrm;
		updatePlayUrls(playUrls);
		setVideoUriString(getPlayItem(), false);

	}

	@Override
	public void setPlayerBackground(String url) {
		showBackground(url);
	}

	/**
	 * Zeroes the cached progress and the bar display, so a closed item starts from 0.
	 */
	public void setProgressInit() {
		position = 0;
		duration = 0;
		percent = 0;
		mStatusBar.updateProgress(position, duration, percent);

	}

	public void setShowInItem(boolean showInItem) {
		this.showInItem = showInItem;
	}

	@Override
	public void setTitle(CharSequence name) {
		mActionBar.updateTitle(name);
	}

	public void show() {
		show(DEF_TIMEOUT_BAR);
	}

	/**
	 * Starts the progress tick and slides both bars in. Except in style 1, it also schedules
	 * WHAT_FADE_OUT after timeout, replacing any earlier one; a timeout of 0 or less hides the
	 * bars again at once.
	 */
	public void show(int timeout) {
		mShowing = true;
		updateProgress();
		mActionBar.setVisibility(View.VISIBLE);
		final Animation in = AnimationUtils.loadAnimation(getContext(),
				R.anim.slide_in_top);
		mActionBar.startAnimation(in);
		mActionBar.setInItem(showInItem);
		mStatusBar.setVisibility(View.VISIBLE);
		final Animation in2 = AnimationUtils.loadAnimation(getContext(),
				R.anim.slide_in_bottom);
		mStatusBar.startAnimation(in2);
		if (styleValue != 1) {
			if (timeout > 0) {
				mHandler.removeMessages(WHAT_FADE_OUT);
				mHandler.sendMessageDelayed(
						mHandler.obtainMessage(WHAT_FADE_OUT), timeout);
			} else {
				hide();
			}
		}

	}

	/**
	 * The video surface the controller drives.
	 */
	public interface MediaPlayerControl {
		void start();

		void pause();

		void stop();

		int getDuration();

		int getCurrentPosition();

		void seekTo(int pos);

		boolean isPlaying();

		int getBufferPercentage();

		int getAudioSessionId();

		/**
		 * The DRM flag is passed together with each URL.
		 */
		void setVideoUriString(String url, boolean isDrm);
	}

	public interface OnErrorListener {
		/**
		 * The third argument receives the drawable resource id that error() was given.
		 */
		boolean onError(int what, CharSequence message, int showTime);
	}

	public interface OnPreparedListener {
		void onPrepared();
	}

	public interface OnCompletionListener {
		void onCompletion();
	}

	public interface OnActionFullScreenListener {
		void onActionFullScreen();
	}

	public interface OnActionExitFullListener {
		void onActionExitFull();
	}

	public interface OnPlayerCloseListener {
		void onClose();
	}

	public interface OnPlayerListener {
		void onPlay();

		void onPause();

		void onStop();
	}

	public interface OnFullBackListener {
		void back();
	}

}
