/*
 * Shows a video row in a hot-film list and plays it inline inside that row. onCreateViewHolder
 * stores the activity and the poster image options. onBindViewHolder fills each row and wires its
 * play overlay. Tapping the overlay builds a HotMediaPlayer, attaches it to that row's
 * NVideoLayout and hands both to the list's action listener. One instance binds every row, so the
 * player, its layout, the playing position and the last hidden overlay are shared fields. Starting
 * another row therefore stops the previous player first. The player callbacks reset this state and
 * store "-1" as the play id when playback completes or is closed.
 */
package com.m1905.baike.module.main.hot.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.HotFilm.DataEntity;
import com.m1905.baike.bean.HotPlay;
import com.m1905.baike.config.AppConfig;
import com.m1905.baike.media.HotMediaPlayer;
import com.m1905.baike.media.MediaController;
import com.m1905.baike.media.NVideoLayout;
import com.m1905.baike.module.main.hot.activity.HotVideoDetailActivity;
import com.m1905.baike.module.main.hot.adapter.BaseFilmInfo;
import com.m1905.baike.module.main.hot.adapter.HotFilmTypeManager;
import com.m1905.baike.util.ImageUtils;
import com.m1905.baike.util.SPUtils;
import com.m1905.baike.util.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class NHotFilmVideo implements BaseFilmInfo {
	private Rect mCurrentViewRect = new Rect();
	private boolean isPlay;
	private int viewType;
	private boolean isNotFromHot;
	HotFilmTypeManager.OnVideoActionListener onVideoActionListener;
	private View.OnClickListener onClickListener;
	private DisplayImageOptions options;
	/**
	 * Layout of the row last started; setEvent and the player listeners always act on this field,
	 * not on a layout passed in.
	 */
	NVideoLayout viewPlay;
	HotMediaPlayer mediaPlayer;
	HotPlay hotPlay;

	/**
	 * True while the row at playPosition should keep its overlay hidden on rebind.
	 */
	boolean isPlaying;
	/**
	 * -1 means no row owns the player; otherwise it is the adapter position whose overlay was last
	 * tapped.
	 */
	int playPosition = -1;

	Activity mContext;

	public NHotFilmVideo(int viewType, boolean isNotFromHot) {
		this.viewType = viewType;
		this.isNotFromHot = isNotFromHot;
	}

	public int getViewType() {
		return viewType;
	}

	@Override
	public boolean isForViewType(@NonNull Object item, int position) {
		// Compares the item's string form with "5" ignoring case, so an item whose toString gives
		// "5" selects this delegate.
		return String.valueOf(5).equalsIgnoreCase(
				String.valueOf(item));
	}

	public void setPlay(boolean play) {
		isPlay = play;
	}

	public boolean isPlay() {
		return isPlay;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(
			@NonNull ViewGroup parent, Activity mContext) {
		// Kept for the click handlers and the players created later, which all use this activity.
		this.mContext = mContext;
		// Every poster falls back to the default poster while loading, for an empty URI and on
		// failure; RGB_565 halves bitmap memory against ARGB_8888.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.img_default_poster)
				.showImageForEmptyUri(R.drawable.img_default_poster).showImageOnFail(R.drawable.img_default_poster)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(true).build();
		return new HotFilmVideoHolder(LayoutInflater.from(mContext).inflate(
				R.layout.item_hot_film_video, parent, false));
	}

	static class HotFilmVideoHolder extends RecyclerView.ViewHolder {
		TextView tvVideoTitle;
		NVideoLayout mVideoPlayer;
		ImageView ivPoster;
		TextView tvSource;
		TextView tvTime;
		RelativeLayout rlPlay;

		public HotFilmVideoHolder(View itemView) {
			super(itemView);
			tvVideoTitle = (TextView) itemView.findViewById(R.id.tv_video_title);
			mVideoPlayer = (NVideoLayout) itemView.findViewById(R.id.video_player);
			ivPoster = (ImageView) itemView.findViewById(R.id.iv_poster);
			tvSource = (TextView) itemView.findViewById(R.id.tv_source);
			tvTime = (TextView) itemView.findViewById(R.id.tv_time);
			rlPlay = (RelativeLayout) itemView.findViewById(R.id.rl_play);
		}
	}

	public interface OnVideoActionListener {
		void onBindView(View view, MediaPlayer mediaPlayer);

		void onPause(View view);

		void onPlay(View view, MediaPlayer mediaPlayer);

		void onStop(View view);
	}

	/**
	 * Overlay hidden by the last tap, shown again when a different row starts so the previous row
	 * gets its overlay back.
	 */
	View shadeView;

	@Override
	public void onBindViewHolder(@NonNull Object item, final int position,
			@NonNull RecyclerView.ViewHolder holder,
			HotFilmTypeManager.OnVideoActionListener onVideoActionListener) {
		final DataEntity entity = (DataEntity) item;
		final HotFilmVideoHolder videoHolder = (HotFilmVideoHolder) holder;
		this.onVideoActionListener = onVideoActionListener;

		videoHolder.tvVideoTitle.setText(entity.getTitle());
		videoHolder.tvVideoTitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,
						HotVideoDetailActivity.class);
				intent.putExtra("id", entity.getContentid());
				intent.putExtra("type", entity.getType());
				mContext.startActivity(intent);
			}
		});

		// A row returning to view whose player has already stopped counts as idle, so the check
		// further down shows its overlay again and the stored play id is cleared.
		if (null != viewPlay && position == playPosition
				&& mediaPlayer.isStop()) {
			isPlaying = false;
			playPosition = -1;
			SPUtils.putString(BaseApplication.getInstance(),
					0, "PLAY_VIDEO", "id", "-1");
		}
		videoHolder.rlPlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (NHotFilmVideo.this.onVideoActionListener != null) {
					// Tapping the row that already owns the player resumes that layout instead of
					// building a new player.
					if (playPosition == position) {
						videoHolder.rlPlay.setVisibility(View.GONE);
						videoHolder.mVideoPlayer.start();

						isPlaying = true;

					} else {
						if (shadeView != null) {
							shadeView.setVisibility(View.VISIBLE);
						}

						hotPlay = new HotPlay();

						// The old player is stopped through the listener unless it has already
						// stopped.
						if (mediaPlayer != null && !mediaPlayer.isStop()) {
							NHotFilmVideo.this.onVideoActionListener
									.onStop(viewPlay);
							mediaPlayer = null;
						}

						// viewPlay must be assigned before setEvent, which registers its callbacks
						// on this field.
						viewPlay = videoHolder.mVideoPlayer;
						// A fresh player per start; the listener setup below must run before
						// onBindView so its events are already routed.
						mediaPlayer = new HotMediaPlayer(mContext);
						mediaPlayer.setId(entity.getContentid());
						mediaPlayer.setTitle(entity.getTitle());
						setMediaPlayerEvent();
						setEvent();
						setMediaPauseandPlayListener();
						hotPlay.setMediaPlayer(mediaPlayer);
						hotPlay.setId(entity.getContentid());
						NHotFilmVideo.this.onVideoActionListener.onBindView(
								videoHolder.mVideoPlayer, hotPlay);

						// Recorded only after binding, so the rebind checks above match this row
						// from now on.
						playPosition = position;

						isPlaying = true;
					}
				}

				// Runs even without an action listener, so the overlay is hidden although nothing
				// plays in that case.
				shadeView = videoHolder.rlPlay;
				videoHolder.rlPlay.setVisibility(View.GONE);

			}
		});

		// Rebinding the playing row registers the layout callbacks on viewPlay again.
		if (null != viewPlay && position == playPosition) {
			setEvent();
		}

		videoHolder.mVideoPlayer.setVisibility(View.VISIBLE);
		videoHolder.mVideoPlayer.setTag(entity.getContentid());
		videoHolder.tvSource.setText(entity.getCopyfrom().trim());
		if (!StringUtils.isEmpty(entity.getAddtime())) {
			videoHolder.tvTime.setText(StringUtils.getPublishTime(entity
					.getAddtime()));
		} else {
			videoHolder.tvTime.setText("");
		}

		// For example, with playPosition 3 and isPlaying true, row 3 hides its overlay and every
		// other row shows it.
		if (!isPlaying || playPosition != position) {
			videoHolder.rlPlay.setVisibility(View.VISIBLE);
		} else {
			videoHolder.rlPlay.setVisibility(View.GONE);
		}

		// Requests the thumbnail at 662 by 372; the tag records which URL this view last asked
		// for.
		String image = ImageUtils.getUriString(entity.getThumb(), 662, 372);
		videoHolder.ivPoster.setTag(image);
		ImageLoader.getInstance().displayImage(image,
				videoHolder.ivPoster, options);

	}

	@Override
	public void setOnclick(View.OnClickListener onclick) {
		this.onClickListener = onclick;
	}

	// Broadcasts that playback has completed
	final void sendcompletion() {
		// Receivers listen for AppConfig.PLAY_COMPLATION and find the extra "complation" set to
		// "1".
		Intent it = new Intent();
		it.putExtra("complation", "1");
		it.setAction(AppConfig.PLAY_COMPLATION);
		mContext.sendBroadcast(it);
	}

	/**
	 * Routes buffering and info events from the layout to the player and the layout, and surface
	 * changes to the action listener with the current hotPlay.
	 */
	final void setEvent() {
		viewPlay.setmOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {

			@Override
			public void onBufferingUpdate(MediaPlayer mp, int percent) {
				mediaPlayer.setBuffering(percent);
				viewPlay.onBufferingUpdate(percent);
			}
		});
		viewPlay.setmOnInfoListener(new MediaPlayer.OnInfoListener() {

			@Override
			public boolean onInfo(MediaPlayer mp, int what, int extra) {
				viewPlay.onInfo(what, extra);
				// Returning true marks every info event as handled here.
				return true;
			}
		});

		viewPlay.setOnSurfacechange(new NVideoLayout.OnSurfacechange() {
			@Override
			public void surfaceCreated() {
				onVideoActionListener.onSurfaceCreated(viewPlay,hotPlay);
			}

			@Override
			public void surfaceDestroyed() {
				onVideoActionListener.onSurfaceDestroyed(viewPlay,hotPlay);
			}
		});
	}

	final void setMediaPauseandPlayListener() {
		// Keeps the layout's controls in step with pause and play coming from the player; stop
		// needs no change here.
		mediaPlayer.setOnPlayerListener(new MediaController.OnPlayerListener() {
			@Override
			public void onStop() {

			}

			@Override
			public void onPause() {
				if (null != viewPlay) {
					viewPlay.pause();
				}
			}

			@Override
			public void onPlay() {
				if (null != viewPlay) {
					viewPlay.playState();
				}
			}
		});
	}

	/**
	 * Wires the prepare, completion, error, full-screen and close events of the current
	 * mediaPlayer; it must run after mediaPlayer is assigned.
	 */
	final void setMediaPlayerEvent() {
		mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				if (null != viewPlay) {
					viewPlay.onPrepared();
					viewPlay.playState();
				}
			}
		});
		mediaPlayer
				.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						Log.e("onCompletion", "------------------>"
								+ mediaPlayer.isPlaying());
						// Acts only if the player still reports playing: type 0 shows the layout's
						// completion state, type 3 broadcasts instead, and any other type only
						// reaches the reset below.
						if (null != viewPlay && mediaPlayer.isPlaying()) {
							if (mediaPlayer.getType() == 0) {
								viewPlay.onCompletion();
							} else if (mediaPlayer.getType() == 3) {
								sendcompletion();
							}
						}
						// Marked stopped so later rebinds and a new start treat this player as
						// finished.
						mediaPlayer.setStop(true);

						isPlaying = false;
						playPosition = -1;
						SPUtils.putString(BaseApplication.getInstance(),
								0, "PLAY_VIDEO", "id", "-1");
						onVideoActionListener.onStop(viewPlay);
					}
				});
		mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				Log.e("setOnErrorListener", "------------------->error");
				// Pauses, releases and marks the player stopped and not playing, then lets the
				// layout show the error.
				mediaPlayer.pause();
				mediaPlayer.release();
				mediaPlayer.setStop(true);
				mediaPlayer.setOnActionFullScreenListener(null);
				mediaPlayer.setPlaying(false);
				if (viewPlay != null) {
					viewPlay.onError(what, extra);
				}
				return false;
			}
		});

		mediaPlayer
				.setOnActionFullScreenListener(new MediaController.OnActionFullScreenListener() {
					@Override
					public void onActionFullScreen() {
					}
				});

		mediaPlayer
				.setOnActionExitFullListener(new MediaController.OnActionExitFullListener() {
					@Override
					public void onActionExitFull() {
						// Restores the type saved before full screen, then sets the from-type to 3
						// before notifying the listener.
						mediaPlayer.setType(mediaPlayer.getFromType());
						mediaPlayer.setFromType(3);

						onVideoActionListener.onExitFullScreen();
					}
				});

		mediaPlayer.setOnPlayerCloseListener(new MediaController.OnPlayerCloseListener() {
			@Override
			public void onClose() {
				// The listener is asked to stop only a player still playing; the shared state is
				// reset either way.
				if (mediaPlayer.isPlaying()){
					onVideoActionListener.onStop(viewPlay);
				}
				isPlaying = false;
				playPosition = -1;
				SPUtils.putString(BaseApplication.getInstance(),
						0, "PLAY_VIDEO", "id", "-1");
			}
		});
	}
}
