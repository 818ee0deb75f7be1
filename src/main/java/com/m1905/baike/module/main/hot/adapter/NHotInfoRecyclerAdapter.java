/*
 * Feeds a RecyclerView whose first row is an auto-paging picture banner and whose other rows are
 * film entries drawn by delegates registered in a HotFilmTypeManager by view type. Binding a film
 * row passes the manager a listener through which the row reports video actions. That listener and
 * the full-screen callback move one shared HotPlay and NVideoLayout between inline, small-player
 * and full-screen modes, and hand the small-player and full-screen work to IMainPlayer. playState
 * records stop, pause and playing, so pause and play called from outside resume only a paused
 * video, and blockRefresh receives the banner's touch state.
 */
package com.m1905.baike.module.main.hot.adapter;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.HotFilm;
import com.m1905.baike.bean.HotPicture;
import com.m1905.baike.bean.HotPlay;
import com.m1905.baike.media.MediaController;
import com.m1905.baike.media.NVideoLayout;
import com.m1905.baike.media.PlayItem;
import com.m1905.baike.module.main.hot.impl.IMainPlayer;
import com.m1905.baike.module.main.hot.widget.HotFilmImgBigText;
import com.m1905.baike.module.main.hot.widget.HotFilmImgText;
import com.m1905.baike.module.main.hot.widget.HotFilmImgsText;
import com.m1905.baike.module.main.hot.widget.HotFilmText;
import com.m1905.baike.module.main.hot.widget.NHotFilmVideo;
import com.m1905.baike.util.SPUtils;
import com.m1905.baike.widget.ImageAutoPageIndicator;

import java.util.List;

public class NHotInfoRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * View type 0 is reserved for the banner at position 0, and types 1 to 5 each map to one
     * delegate registered in the constructor.
     */
    public static final int VIEW_TYPE_HEAD = 0;
    public static final int VIEW_TYP_IMGS_TEXT = 1;
    public static final int VIEW_TYP_IMG_BIG_TEXT = 2;
    public static final int VIEW_TYP_IMG_TEXT = 3;
    public static final int VIEW_TYP_TEXT = 4;
    public static final int VIEW_TYP_VIDEO = 5;

    private Activity mContext;
    private List<HotFilm.DataEntity> hotInfo;
    private List<HotPicture.DataEntity> pictures;

    /**
     * svv and hotPlay are set together in setVideo when a row starts playback and describe the one
     * video the adapter drives. reinitialize, setPlayDetail and the full-screen callback
     * dereference them without a check, so setVideo must run first.
     */
    NVideoLayout svv;
    HotPlay hotPlay;

    /**
     * Values held in playState: pause moves any state other than stop to PAUSE, and play resumes
     * only from PAUSE.
     */
    final private int MEDITA_STATE_STOP = 0;
    final private int MEDITA_STATE_PAUSE = 1;
    final private int MEDITA_STATE_PLAYING = 2;
    final private int MEDITA_STATE_START = 3;

    int playState;


    blockRefresh blockRefresh;

    public NHotInfoRecyclerAdapter(FragmentActivity mContext, List<HotFilm.DataEntity> hotInfo,
                                   List<HotPicture.DataEntity> pictures, IMainPlayer iMainPlayer,
                                   blockRefresh blockRefresh) {
        this.mContext = mContext;
        this.hotInfo = hotInfo;
        this.iMainPlayer = iMainPlayer;
        this.pictures = pictures;
        // The manager is created before the delegates are registered; type 0 gets no delegate
        // because onCreateViewHolder builds the banner holder itself.
        hotFilmTypeManager = new HotFilmTypeManager();
        this.blockRefresh = blockRefresh;
        hotFilmTypeManager.addDelegate(VIEW_TYP_IMGS_TEXT, new HotFilmImgsText(VIEW_TYP_IMGS_TEXT, false, 0));
        hotFilmTypeManager.addDelegate(VIEW_TYP_IMG_BIG_TEXT, new HotFilmImgBigText(VIEW_TYP_IMG_BIG_TEXT, false, 0));
        hotFilmTypeManager.addDelegate(VIEW_TYP_IMG_TEXT, new HotFilmImgText(VIEW_TYP_IMG_TEXT, false, 0));
        hotFilmTypeManager.addDelegate(VIEW_TYP_TEXT, new HotFilmText(VIEW_TYP_TEXT, false, 0));
        hotFilmTypeManager.addDelegate(VIEW_TYP_VIDEO, new NHotFilmVideo(VIEW_TYP_VIDEO, false));
    }

    /**
     * A new HotPictureAdapter is built on every bind of the banner row and replaces the one kept
     * in pictureAdapter; the indicator count is the list size at this moment, so 4 pictures give a
     * count of 4.
     */
    private void addViewPager(ViewPager viewPager, ImageAutoPageIndicator iapIndicator, List<HotPicture.DataEntity> diffents) {
        HotPictureAdapter adapter = new HotPictureAdapter(diffents, mContext);
        viewPager.setAdapter(adapter);
        iapIndicator.setViewPager(viewPager);
        iapIndicator.setIndicatorCount(diffents.size());
        pictureAdapter = adapter;
    }


    private HotPictureAdapter pictureAdapter;
    private HotFilmTypeManager hotFilmTypeManager;

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the banner, so the entry at index 0 of hotInfo is never asked for
        // its style. Other positions index hotInfo directly, and getItemCount returns
        // hotInfo.size(), so the banner takes the place of that first entry rather than adding a
        // row.
        if (position == 0) {
            return VIEW_TYPE_HEAD;
        }
        return hotFilmTypeManager.getItemViewType(hotInfo.get(position).getStyle(), position);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder ViewHolder, final int position) {

        if (ViewHolder instanceof ViewPagerHolder) {
            addViewPager(
                    ((ViewPagerHolder) ViewHolder).vpBinner,
                    ((ViewPagerHolder) ViewHolder).ipiHotPictureIndicator,
                    pictures);
        } else if (ViewHolder != null) {
            // A fresh listener is created on each bind, but it reaches the adapter's own fields,
            // so every row's callbacks act on the same hotPlay, svv and playState.
            hotFilmTypeManager.onBindViewHolder(hotInfo.get(position), position, ViewHolder, new HotFilmTypeManager.OnVideoActionListener() {

                @Override
                public void onPlay(View container, HotPlay hotPlay) {
                    // Here hotPlay is the parameter, not the field, so the row's own player is set
                    // to play inline (type 0) without becoming the adapter's current video.
                    hotPlay.getMediaPlayer().setShouldPlay(true);
                    hotPlay.getMediaPlayer().setType(0);
                    playState = MEDITA_STATE_PLAYING;
                }

                @Override
                public void onPause(View container) {
                    playState = MEDITA_STATE_PAUSE;
                }

                @Override
                public void onStop(View container) {
                    // Here hotPlay is the adapter's field, which holds the video last started
                    // through onBindView, whichever row reports the stop.
                    if (hotPlay == null || hotPlay.getMediaPlayer() == null) {
                        return;
                    }
                    // isStop keeps an already stopped player from being paused and released twice.
                    // Clearing the full-screen listener means the released player no longer calls
                    // the adapter's full-screen callback.
                    if (!hotPlay.getMediaPlayer().isStop()) {
                        hotPlay.getMediaPlayer().pause();
                        hotPlay.getMediaPlayer().release();
                        hotPlay.getMediaPlayer().setStop(true);
                        hotPlay.getMediaPlayer().setOnActionFullScreenListener(null);
                    }
                    // Types 1 and 3 are the modes handed to IMainPlayer (small player and full
                    // screen), so the player is hidden there; notifyDataSetChanged then rebinds
                    // every row after the stop.
                    if (hotPlay.getMediaPlayer().getType() == 1
                            || hotPlay.getMediaPlayer().getType() == 3) {
                        iMainPlayer.hideMediaPlayer(hotPlay);
                    }
                    playState = MEDITA_STATE_STOP;
                    notifyDataSetChanged();
                }

                @Override
                public void onBindView(View container, HotPlay hotPlay) {
                    playState = MEDITA_STATE_PLAYING;
                    iMainPlayer.hideMediaPlayer(hotPlay);
                    // The row's view tag is stored as the played id under "PLAY_VIDEO"; the
                    // container must carry a tag or toString throws. setVideo then makes this
                    // row's player and layout current before requestVideoDetail is asked for its
                    // details.
                    SPUtils.putString(BaseApplication.getInstance(),
                            0, "PLAY_VIDEO", "id", container.getTag().toString()
                    );
                    setVideo(container, hotPlay);
                    iMainPlayer.requestVideoDetail(container, hotPlay);
                }

                @Override
                public void onInitVideoView(View container) {

                }

                @Override
                public void onFullScreen() {

                }

                @Override
                public void onHideSmall() {
                    iMainPlayer.hideMediaPlayer(hotPlay);
                }

                @Override
                public void onSurfaceCreated(View container, HotPlay hotPlay) {
                    // The parameter's player is hidden from IMainPlayer, and reinitialize then
                    // resumes the field's player inline in svv.
                    iMainPlayer.hideMediaPlayer(hotPlay);
                    isSmall = false;
                    reinitialize();
                }

                @Override
                public void onSurfaceDestroyed(View container, HotPlay play) {
                    // A destroyed surface moves the current video to the small player: type 1 is
                    // set, playMediaPlayer is called, and isSmall records that mode.
                    if (hotPlay == null || hotPlay.getMediaPlayer() == null) {
                        return;
                    }
                    hotPlay.getMediaPlayer().setType(1);
                    iMainPlayer.playMediaPlayer(hotPlay);
                    isSmall = true;
                }

                @Override
                public void onExitFullScreen() {
                    if (hotPlay == null || hotPlay.getMediaPlayer() == null) {
                        return;
                    }
                    // fromType is written by the full-screen callback. A value of 1 means full
                    // screen was entered from the small player, so the video returns there;
                    // otherwise it plays inline again in svv and the rows are rebound.
                    if (hotPlay.getMediaPlayer().getFromType() == 1) {
                        hotPlay.getMediaPlayer().setType(1);
                        iMainPlayer.playMediaPlayer(hotPlay);
                        isSmall = true;
                    } else {
                        hotPlay.getMediaPlayer().setShouldPlay(true);
                        hotPlay.getMediaPlayer().setType(0);
                        svv.showVideo(hotPlay.getMediaPlayer());
                        notifyDataSetChanged();
                    }

                }
            });
        }
    }

    final void reinitialize() {
        // Assumes setVideo has already set hotPlay and svv; it puts the player back in inline mode
        // (type 0) and shows it in svv.
        hotPlay.getMediaPlayer().setShouldPlay(true);
        hotPlay.getMediaPlayer().setType(0);
        svv.showVideo(hotPlay.getMediaPlayer());
        isSmall = false;
    }

    final void setVideo(View container, HotPlay hotPlay) {
        this.hotPlay = hotPlay;
        // Resets the player to inline type 0 with state 0 and installs the full-screen callback on
        // it.
        this.hotPlay.getMediaPlayer().setShouldPlay(true);
        this.hotPlay.getMediaPlayer().setType(0);
        this.hotPlay.getMediaPlayer().setmCurrentState(0);
        this.hotPlay.getMediaPlayer().setOnActionFullScreenListener(onActionFullScreenListener);
        // The container is cast to NVideoLayout, so a video row must pass that view type here, or
        // the cast throws.
        svv = (NVideoLayout) container;
        svv.buffering("缓冲中...");
    }

    @Override
    public int getItemCount() {
        return hotInfo.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == VIEW_TYPE_HEAD) {
            viewHolder = new ViewPagerHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_hot_image_binner, parent, false));
        } else {
            viewHolder = hotFilmTypeManager.onCreateViewHolder(parent, viewType, mContext);
        }
        return viewHolder;
    }


    IMainPlayer iMainPlayer;

    boolean isSmall = false;


    //全屏回调
    private MediaController.OnActionFullScreenListener onActionFullScreenListener = new MediaController.OnActionFullScreenListener() {

        @Override
        public void onActionFullScreen() {
            // fromType records where full screen was entered from. From the small player (type 1)
            // that player is hidden first and 1 is recorded; otherwise 0 is recorded.
            // onExitFullScreen reads this value to decide where to return.
            if (hotPlay.getMediaPlayer().getType() == 1) {
                iMainPlayer.hideMediaPlayer(hotPlay);
                hotPlay.getMediaPlayer().setFromType(1);
                isSmall = false;
            } else {
                hotPlay.getMediaPlayer().setFromType(0);
            }

            // Type 3 marks full screen; the inline layout is hidden and IMainPlayer takes over the
            // display.
            hotPlay.getMediaPlayer().setType(3);
            svv.setVisibility(View.GONE);
            iMainPlayer.fullScreen(hotPlay);

        }
    };

    //退出全屏回调
    private MediaController.OnActionExitFullListener onActionExitFullListener = new MediaController.OnActionExitFullListener() {

        @Override
        public void onActionExitFull() {
            iMainPlayer.exitScreen(hotPlay);
        }

    };

    class ViewPagerHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.vp_binner)
        ViewPager vpBinner;
        @BindView(R.id.ipi_hot_picture_indicator)
        ImageAutoPageIndicator ipiHotPictureIndicator;

        public ViewPagerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // block(false) is sent while a finger is down or moving on the banner, and block(true)
            // once it lifts or the gesture is cancelled. Returning false leaves each event
            // unconsumed, so the ViewPager still pages.
            vpBinner.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_MOVE:
                            blockRefresh.block(false);
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            blockRefresh.block(true);
                            break;

                    }
                    return false;
                }
            });
        }
    }

    public void setData(List<HotFilm.DataEntity> diffents, boolean clear) {
        // With clear the list is replaced, and without it the new entries are appended; either way
        // every row is rebound. hotInfo is the list passed to the constructor, so the caller's
        // list changes too.
        if (clear) {
            hotInfo.clear();
        }
        hotInfo.addAll(diffents);
        notifyDataSetChanged();
    }


    public void setDataPicture(List<HotPicture.DataEntity> diffents, boolean clear) {
        // The clear flag is not read here: pictures is always replaced, and nothing is notified,
        // so the banner shows the new list on its next bind.
        pictures.clear();
        pictures.addAll(diffents);
    }

    public void pause() {
        // A stopped video stays stopped, any other state becomes paused, and svv.pause is called
        // in both cases. For example, after onStop a call to pause and then play leaves playState
        // at STOP, so play does nothing.
        if (svv != null) {
            if (playState != MEDITA_STATE_STOP) {
                playState = MEDITA_STATE_PAUSE;
            }
            svv.pause();
        }
    }

    public void play() {
        // Resumes only a video that pause, or a row's onPause, left paused.
        if (playState == MEDITA_STATE_PAUSE && svv != null) {
            svv.start();
            playState = MEDITA_STATE_PLAYING;
        }
    }

    public void setPlayDetail(List<PlayItem> playItems) {
        // Needs setVideo to have run, because the play items go to the current layout together
        // with the current player.
        svv.setPlayUrls(false, playItems, hotPlay.getMediaPlayer());
    }

    public interface blockRefresh {
        void block(boolean block);
    }
}
