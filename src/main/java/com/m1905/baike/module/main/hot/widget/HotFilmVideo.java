/*
 * Renders one recycler-view row for an inline video item and runs at most one inline player per
 * instance of this class. onCreateViewHolder must run first, because it stores the activity and
 * the poster image options that binding and clicks rely on. onBindViewHolder fills in the title,
 * source, time and poster. Tapping the row's play overlay tears down any earlier HotMediaPlayer,
 * builds a new GenVideoView inside the row's NNVideoLayout, registers the player callbacks and
 * hands everything to the listener through onBindView. The shared fields viewPlay, mediaPlayer,
 * playPosition and isPlaying track which row is playing. Each stop path resets them and writes
 * "-1" under "PLAY_VIDEO"/"id" in shared preferences.
 */
package com.m1905.baike.module.main.hot.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.m1905.baike.bean.HotFilm;
import com.m1905.baike.bean.HotPlay;
import com.m1905.baike.config.AppConfig;
import com.m1905.baike.media.GenVideoView;
import com.m1905.baike.media.HotMediaPlayer;
import com.m1905.baike.media.MediaController;
import com.m1905.baike.media.NNVideoLayout;
import com.m1905.baike.module.main.hot.adapter.BaseFilmInfo;
import com.m1905.baike.module.main.hot.adapter.HotFilmTypeManager;
import com.m1905.baike.module.main.hot.activity.HotVideoDetailActivity;
import com.m1905.baike.util.SPUtils;
import com.m1905.baike.util.StringUtils;
import com.m1905.baike.util.UmengUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class HotFilmVideo implements BaseFilmInfo {
    private int viewType;
    /**
     * Set true by the click that starts a player. Completion, error, close, or a rebind that finds
     * the player stopped set it back to false. Together with playPosition it decides whether a row
     * hides its play overlay.
     */
    boolean isPlaying;
    /**
     * Assigned only in onCreateViewHolder and used for broadcasts, the detail activity, the player
     * and the video view, so it is null until a holder has been created.
     */
    Activity mContext;
    private View.OnClickListener onClickListener;
    private boolean isPlay;
    /**
     * Play overlay of the row that last started playback; it is made visible again when another
     * row starts, so the previous row shows its poster overlay.
     */
    View viewP;
    /**
     * Layout that hosts the current video; it is replaced when playback starts and when the
     * playing position is rebound to a recycled holder.
     */
    NNVideoLayout viewPlay;
    /**
     * Adapter position of the playing row, or -1 when no row is playing.
     */
    int playPosition = -1;
    private GenVideoView videoView;
    /**
     * Current player; it is set to null after an error and when a new row replaces it.
     */
    HotMediaPlayer mediaPlayer;
    private boolean isNotFromHot;
    private DisplayImageOptions options;
    HotFilmTypeManager.OnVideoActionListener onVideoActionListener;
    /**
     * Pairs the current player with its video id for the listener; the full-screen callback reads
     * its player type.
     */
    HotPlay hotPlay;

    /**
     * viewType is only returned by getViewType; isNotFromHot is stored.
     */
    public HotFilmVideo(int viewType, boolean isNotFromHot) {
        this.viewType = viewType;
        this.isNotFromHot = isNotFromHot;
    }

    /**
     * Broadcasts AppConfig.PLAY_COMPLATION with the int extra "action" through mContext, so
     * onCreateViewHolder must have run first.
     */
    private void sendBrodcaset(int type) {
        Intent intent = new Intent();
        intent.putExtra("action", type);
        intent.setAction(AppConfig.PLAY_COMPLATION);
        mContext.sendBroadcast(intent);
    }

    /**
     * Forwards buffering and info events from the hosting layout. The buffering percent is also
     * stored on mediaPlayer, so that field must be non-null when an event arrives. The method is
     * called both on start and on rebind, because viewPlay may then point at a different layout.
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
                // Returning true reports the info event as handled.
                return true;
            }
        });
    }

    /**
     * Mirrors controller play and pause onto the layout; the null checks cover callbacks that
     * arrive after viewPlay has been cleared.
     */
    final void setMediaPauseandPlayListener() {
        mediaPlayer.setOnPlayerListener(new MediaController.OnPlayerListener() {

            @Override
            public void onPlay() {
                if (null != viewPlay) {
                    viewPlay.playState();
                }

            }

            @Override
            public void onPause() {
                if (null != viewPlay) {
                    viewPlay.pause();
                }
            }

            @Override
            public void onStop() {

            }

        });
    }

    /**
     * Registers the prepared, completion, error, full-screen, exit-full-screen and close callbacks
     * on the current mediaPlayer, so that field must be assigned before this is called.
     */
    final void setMediaPlayerEvent() {
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                if (null != viewPlay) {
                    Log.e("setOnPreparedListener", "------------------>" + viewPlay.getTag());
                    viewPlay.playState();
                    // Clears the preparing flag on the HotMediaPlayer singleton, while the click
                    // handler set it to true on the new player through hotPlay.
                    HotMediaPlayer.getInstance().setPreper(false);

                }
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (null != viewPlay) {
                    // The layout gets its completion update only while the player still reports
                    // playing and its type is 0.
                    if (mediaPlayer.isPlaying()
                            && (mediaPlayer.getType() == 0)) {
                        viewPlay.onCompletion();
                    }
                }
                isPlaying = false;
                playPosition = -1;
                // Stores "-1" as the persisted id to mark that nothing is playing; all three stop
                // paths write the same value.
                SPUtils.putString(BaseApplication.getInstance(), Context.MODE_PRIVATE,
                        "PLAY_VIDEO", "id", "-1");
                // This listener field is assigned in onBindViewHolder before any player exists, so
                // it is set by the time this callback can fire.
                onVideoActionListener.onStop(viewPlay);

            }
        });

        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer player, int what, int extra) {
                Log.e("OnError", "---------------------->");
                // Detaches the display and clears the callbacks before dropping the reference, so
                // no further events reach this row; because mediaPlayer becomes null, the next
                // play click skips its teardown branch.
                mediaPlayer.setDisplay(null);
                mediaPlayer.release();
                mediaPlayer.setPosition(-1);
                mediaPlayer.setStop(true);
                mediaPlayer.setOnBufferingUpdateListener(null);
                mediaPlayer.setOnInfoListener(null);
                mediaPlayer.setOnErrorListener(null);
                mediaPlayer.setOnPreparedListener(null);
                mediaPlayer.setOnActionFullScreenListener(null);
                onVideoActionListener.onStop(viewPlay);
                mediaPlayer = null;
                isPlaying = false;
                playPosition = -1;
                SPUtils.putString(BaseApplication.getInstance(), Context.MODE_PRIVATE,
                        "PLAY_VIDEO", "id", "-1");
                if (null != viewPlay) {
                    viewPlay.onError(what, extra);
                }
                return false;
            }
        });


        mediaPlayer.setOnActionFullScreenListener(new MediaController.OnActionFullScreenListener() {
            @Override
            public void onActionFullScreen() {
                // When the player type is 1, the listener re-creates the surface and fromType
                // becomes 1. Otherwise the GenVideoView is taken out of the inline layout and
                // fromType becomes 0. Either way type becomes 3. For example, type 0 leads to
                // fromType 0 and type 3, and exiting full screen later restores type 0.
                if (hotPlay.getMediaPlayer().getType() == 1) {
                    onVideoActionListener.onSurfaceCreated(viewPlay, hotPlay);
                    HotMediaPlayer.getInstance().setType(3);
                    HotMediaPlayer.getInstance().setFromType(1);
                } else {
                    viewPlay.removeView(HotMediaPlayer.getInstance().getGenVideoView());
                    HotMediaPlayer.getInstance().setType(3);
                    HotMediaPlayer.getInstance().setFromType(0);
                }
                onVideoActionListener.onFullScreen();
            }
        });

        mediaPlayer.setOnActionExitFullListener(new MediaController.OnActionExitFullListener() {
            @Override
            public void onActionExitFull() {
                // The old type is restored before the listener is told, and only then is fromType
                // reset to 3.
                HotMediaPlayer.getInstance().setType(HotMediaPlayer.getInstance().getFromType());
                onVideoActionListener.onExitFullScreen();
                HotMediaPlayer.getInstance().setFromType(3);
            }
        });

        // Resets the same state as completion, but the listener is told first and the layout gets
        // no completion update.
        mediaPlayer.setOnPlayerCloseListener(new MediaController.OnPlayerCloseListener() {
            @Override
            public void onClose() {
                onVideoActionListener.onStop(viewPlay);
                Log.e("OnPlayerClose", "---------------------->");
                isPlaying = false;
                playPosition = -1;
                SPUtils.putString(BaseApplication.getInstance(), Context.MODE_PRIVATE,
                        "PLAY_VIDEO", "id", "-1");
            }
        });
    }

    public int getViewType() {
        return viewType;
    }

    @Override
    public boolean isForViewType(@NonNull Object item, int position) {
        // The position is ignored. An item matches when its string form equals "5", so both the
        // Integer 5 and the String "5" match.
        return String.valueOf(5).equalsIgnoreCase(String.valueOf(item));
    }

    public boolean isPlay() {
        return isPlay;
    }

    @Override
    public void onBindViewHolder(@NonNull Object item, final int position, @NonNull RecyclerView.ViewHolder holder,
                                 final HotFilmTypeManager.OnVideoActionListener onVideoActionListener) {
        // The item must be a HotFilm.DataEntity and the holder a HotFilmVideoHolder, otherwise
        // these casts throw ClassCastException.
        final HotFilm.DataEntity entity = (HotFilm.DataEntity) item;
        final HotFilmVideoHolder videoHolder = (HotFilmVideoHolder) holder;
        // The listener is reassigned on every bind, and the player callbacks read this field, so
        // they always reach the most recently bound listener.
        this.onVideoActionListener = onVideoActionListener;
        videoHolder.tvVideoTitle.setText(entity.getTitle());
        videoHolder.tvVideoTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops inline playback before opening the detail screen, which receives the id,
                // contentid and type extras.
                HotFilmVideo.this.onVideoActionListener.onStop(viewPlay);
                UmengUtils.onEvent_Recom_Video();
                Intent intentHot = new Intent(mContext, HotVideoDetailActivity.class);
                intentHot.putExtra("id", entity.getVedio_id());
                intentHot.putExtra("contentid", entity.getContentid());
                intentHot.putExtra("type", entity.getType());
                mContext.startActivity(intentHot);
            }
        });
        // When this row is the recorded playing position but the player reports stopped, the
        // playing state is cleared so the overlay check below shows the overlay again.
        if (viewPlay != null && position == playPosition && mediaPlayer != null &&
                mediaPlayer.isStop()) {
            isPlaying = false;
            playPosition = -1;
            SPUtils.putString(BaseApplication.getInstance(), Context.MODE_PRIVATE,
                    "PLAY_VIDEO", "id", "-1");
        }
        videoHolder.rlPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener nothing is started, but the overlay is still hidden at the end
                // of the click.
                if (null != HotFilmVideo.this.onVideoActionListener) {
                    if (null != viewP) {
                        viewP.setVisibility(View.VISIBLE);
                    }
                    hotPlay = new HotPlay();
                    if (null != mediaPlayer) {
                        // The previous player is paused only if it is playing, with its display
                        // detached first; it is released whether or not it was playing.
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.setDisplay(null);
                            mediaPlayer.pause();
                        }
                        mediaPlayer.release();
                        mediaPlayer.setPosition(-1);
                        mediaPlayer.setStop(true);
                        mediaPlayer.setOnBufferingUpdateListener(null);
                        mediaPlayer.setOnInfoListener(null);
                        mediaPlayer.setOnErrorListener(null);
                        mediaPlayer.setOnPreparedListener(null);
                        mediaPlayer.setOnActionFullScreenListener(null);
                        mediaPlayer = null;
                    }

                    // The listener hides its small player before the new layout is taken over.
                    HotFilmVideo.this.onVideoActionListener.onHideSmall();
                    if (null != viewPlay) {
                        viewPlay = null;
                    }
                    viewPlay = videoHolder.mVideoPlayer;
                    mediaPlayer = new HotMediaPlayer(mContext);

                    GenVideoView videoView = new GenVideoView(mContext);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    videoView.setLayoutParams(layoutParams);
                    // The new video view fills and centres in the row's layout.
                    viewPlay.addView(videoView);
                    viewPlay.setProgressInit();
                    Log.e("play tag", "------------------------>" + viewPlay.getTag());
                    mediaPlayer.setGenVideoView(videoView);
                    mediaPlayer.setId(entity.getVedio_id());
                    mediaPlayer.setPosition(position);
                    mediaPlayer.setTitle(entity.getTitle());
                    mediaPlayer.setNnVideoLayout(viewPlay);
                    // The callbacks are registered only after the new mediaPlayer is assigned,
                    // because they call methods on that field.
                    setMediaPlayerEvent();
                    setEvent();
                    setMediaPauseandPlayListener();
                    hotPlay.setMediaPlayer(mediaPlayer);
                    hotPlay.setId(entity.getVedio_id());
                    viewPlay.buffering("缓冲中...");
                    // Marks the player as preparing; onPrepared clears the flag.
                    hotPlay.getMediaPlayer().setPreper(true);
                    // Playback itself is left to the listener, which receives the layout and
                    // hotPlay.
                    HotFilmVideo.this.onVideoActionListener.onBindView(viewPlay, hotPlay);
                    // State is recorded last, and later binds use it to keep the overlay hidden on
                    // this position.
                    playPosition = position;
                    isPlaying = true;
                    viewP = videoHolder.rlPlay;
                }
                videoHolder.rlPlay.setVisibility(View.GONE);
            }
        });
        // When the playing position is rebound, possibly to a recycled holder, viewPlay moves to
        // this holder's layout, the listener reattaches the video, and buffering and info
        // forwarding are wired again.
        if (viewPlay != null && position == playPosition) {
            viewPlay = videoHolder.mVideoPlayer;
            onVideoActionListener.onInitVideoView(videoHolder.mVideoPlayer);
            setEvent();
        }
        // Tags the layout with the video id, which the prepared callback logs.
        videoHolder.mVideoPlayer.setTag(entity.getVedio_id());
        // getCopyfrom must be non-null, because it is trimmed directly.
        videoHolder.tvSource.setText(entity.getCopyfrom().trim());
        if (!StringUtils.isEmpty(entity.getAddtime())) {
            videoHolder.tvTime.setText(StringUtils.getPublishTime(entity.getAddtime()));
        } else {
            videoHolder.tvTime.setText("");
        }
        // The overlay is hidden only on the row that is playing.
        if (isPlaying && playPosition == position) {
            videoHolder.rlPlay.setVisibility(View.GONE);
        } else {
            videoHolder.rlPlay.setVisibility(View.VISIBLE);

        }

        // Tags the poster with its URL before the load starts.
        videoHolder.ivPoster.setTag(entity.getThumb());
        // Any exception thrown while starting the image load is swallowed, so binding completes
        // anyway.
        try {
            ImageLoader.getInstance().displayImage(entity.getThumb(), videoHolder.ivPoster, options);

        } catch (Exception e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, Activity context) {
        // Captures the activity that later binds and clicks depend on. The image options use one
        // placeholder for loading, empty URLs and failures, cache in memory and on disk, and
        // decode to RGB_565, which takes 2 bytes per pixel.
        this.mContext = context;

        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.defaut_index_cover)
                .showImageForEmptyUri(R.drawable.defaut_index_cover)
                .showImageOnFail(R.drawable.defaut_index_cover)
                .cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .build();
        return new HotFilmVideoHolder(LayoutInflater.from(context).inflate(R.layout.hot_film_detail_video_item, parent, false));
    }

    @Override
    public void setOnclick(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    public void setPlay(boolean play) {
        isPlay = play;
    }

    /**
     * Looks up the row's child views once, so binding reuses them.
     */
    static class HotFilmVideoHolder extends RecyclerView.ViewHolder {
        public HotFilmVideoHolder(View view) {
            super(view);
            tvVideoTitle = (TextView) view.findViewById(R.id.tv_title);
            mVideoPlayer = (NNVideoLayout) view.findViewById(R.id.player);
            ivPoster= (ImageView) view.findViewById(R.id.iv_poster);
            tvSource = (TextView) view.findViewById(R.id.tv_source);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            rlPlay= (RelativeLayout) view.findViewById(R.id.rl_play_main);

        }

        TextView tvVideoTitle;
        TextView tvSource;
        TextView tvTime;
        ImageView ivPoster;
        RelativeLayout rlPlay;
        NNVideoLayout mVideoPlayer;


    }

    /**
     *  视频播放接口
     */
    public interface OnVideoActionListener {
        void onBindView(View view,MediaPlayer mediaPlayer);//绑定视频View
        void onPlay(View view,MediaPlayer mediaPlayer);//播放
        void onPause(View view);//暂停
        void onStop(View view);//停止
    }
}
