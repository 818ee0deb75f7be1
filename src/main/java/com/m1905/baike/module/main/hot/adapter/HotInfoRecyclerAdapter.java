/*
 * Feeds a RecyclerView whose row 0 is always a picture banner and whose later rows are film items
 * drawn by delegates that HotFilmTypeManager picks from each item's style. Binding a film row
 * hands the delegate a listener through which the row reports video events. The adapter keeps one
 * active HotPlay, the NNVideoLayout svv it plays in, playState and isSmall. Positions passed to
 * scroll move that video out of svv into the IMainPlayer's player when its row falls outside them,
 * and back when the row reaches one of their edges. The host drives pause and play, the banner
 * indicator's lifecycle and full screen through the public methods.
 */
package com.m1905.baike.module.main.hot.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.bean.HotFilm;
import com.m1905.baike.bean.HotPicture;
import com.m1905.baike.bean.HotPlay;
import com.m1905.baike.media.HotMediaPlayer;
import com.m1905.baike.media.MediaController;
import com.m1905.baike.media.NNVideoLayout;
import com.m1905.baike.media.PlayItem;
import com.m1905.baike.module.main.hot.impl.IMainPlayer;
import com.m1905.baike.module.main.hot.widget.HotFilmImgBigText;
import com.m1905.baike.module.main.hot.widget.HotFilmImgText;
import com.m1905.baike.module.main.hot.widget.HotFilmImgsText;
import com.m1905.baike.module.main.hot.widget.HotFilmText;
import com.m1905.baike.module.main.hot.widget.HotFilmVideo;
import com.m1905.baike.util.SPUtils;
import com.m1905.baike.widget.ImageAutoPageIndicator;

import java.util.List;

public class HotInfoRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * play() acts only on MEDITA_STATE_PAUSE; PLAYING is set by onPlay, onBindView and play.
     */
    private final int MEDITA_STATE_STOP = 0;
    private final int MEDITA_STATE_PAUSE = 1;
    private final int MEDITA_STATE_PLAYING = 2;
    private final int MEDITA_STATE_START = 3;
    /**
     * Starts at 0, which matches MEDITA_STATE_STOP.
     */
    int playState;
    /**
     * The item currently playing, assigned in setVideo; reinitialize, videoStop and the
     * full-screen listener dereference it directly, so they need setVideo to have run.
     */
    HotPlay hotPlay;
    private Activity mContext;
    /**
     * Kept by reference: setData clears and appends to the caller's own list, and getItemCount
     * reads its size, including index 0, which is shown as the banner.
     */
    private List<HotFilm.DataEntity> hotInfo;
    private List<HotPicture.DataEntity> pictures;
    private HotPictureAdapter pictureAdapter;
    /**
     * 0 is returned only for position 0; 1 to 5 are also the keys the constructor registers
     * delegates under, so a type from getItemViewType maps back to the same delegate in
     * onCreateViewHolder.
     */
    public static final int VIEW_TYPE_HEAD = 0;
    public static final int VIEW_TYP_IMGS_TEXT = 1;
    public static final int VIEW_TYP_IMG_BIG_TEXT = 2;
    public static final int VIEW_TYP_IMG_TEXT = 3;
    public static final int VIEW_TYP_TEXT = 4;
    public static final int VIEW_TYP_VIDEO = 5;
    /**
     * Remembered from the last banner bind so the onStart, onStop and onPause indicator methods
     * can reach it; they check for null because it stays null until row 0 is bound.
     */
    private ImageAutoPageIndicator ipiHotPictureIndicator;
    /**
     * Play items that setPlayDetail passes on; only setList assigns it.
     */
    private List<PlayItem> list;
    private HotFilmTypeManager hotFilmTypeManager;


    public HotInfoRecyclerAdapter(FragmentActivity context, List<HotFilm.DataEntity> hotInfo, List<HotPicture.DataEntity> hotPictures, IMainPlayer iMainPlayer, blockRefresh blockRefresh) {
        this.mContext = context;
        this.hotInfo = hotInfo;
        this.iMainPlayer = iMainPlayer;
        this.pictures = hotPictures;
        hotFilmTypeManager = new HotFilmTypeManager();
        this.blockRefresh = blockRefresh;
        hotFilmTypeManager.addDelegate(VIEW_TYP_IMGS_TEXT, new HotFilmImgsText(VIEW_TYP_IMGS_TEXT, false, 0));
        hotFilmTypeManager.addDelegate(VIEW_TYP_IMG_BIG_TEXT, new HotFilmImgBigText(VIEW_TYP_IMG_BIG_TEXT, false, 0));
        hotFilmTypeManager.addDelegate(VIEW_TYP_IMG_TEXT, new HotFilmImgText(VIEW_TYP_IMG_TEXT, false, 0));
        hotFilmTypeManager.addDelegate(VIEW_TYP_TEXT, new HotFilmText(VIEW_TYP_TEXT, false, 0));
        hotFilmTypeManager.addDelegate(VIEW_TYP_VIDEO, new HotFilmVideo(VIEW_TYP_VIDEO, false));
    }

    /**
     * Runs on every bind of row 0 and builds a new HotPictureAdapter each time, so the banner
     * shows the current pictures list; with 4 pictures the indicator count is 4.
     */
    private void addViewPager(final ViewPager viewPager, ImageAutoPageIndicator ipiHotPictureIndicator, List<HotPicture.DataEntity> pictures) {
        pictureAdapter = new HotPictureAdapter(pictures, mContext);
        viewPager.setAdapter(pictureAdapter);
        this.ipiHotPictureIndicator = ipiHotPictureIndicator;
        ipiHotPictureIndicator.setViewPager(viewPager);
        ipiHotPictureIndicator.setIndicatorCount(pictures.size());
        ipiHotPictureIndicator.onResume();
    }

    /**
     * shou true replaces the rows, false appends: 10 rows plus a page of 10 with shou false gives
     * 20.
     */
    public void setData(List<HotFilm.DataEntity> hotInfo, boolean shou) {
        if (shou) {
            this.hotInfo.clear();
        }
        this.hotInfo.addAll(hotInfo);
        notifyDataSetChanged();
    }

    /**
     * Always replaces the pictures whatever shou is; they show when row 0 is next bound, since
     * addViewPager reads this same list.
     */
    public void setDataPicture(List<HotPicture.DataEntity> pictures, boolean shou) {
        this.pictures.clear();
        this.pictures.addAll(pictures);
    }

    @Override
    public int getItemCount() {
        return hotInfo.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 is the banner no matter what hotInfo.get(0) holds; other rows get their type from
        // the manager using the item's style and position.
        if (position == 0) {
            return 0;
        } else {
            int pos = hotFilmTypeManager.getItemViewType(hotInfo.get(position).getStyle(), position);
            return pos;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEAD) {
            return new ViewPagerHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hot_banner, parent, false));
        }
        return hotFilmTypeManager.onCreateViewHolder(parent, viewType, mContext);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Each film-row bind passes a fresh listener; they all share the adapter's hotPlay, svv
        // and state fields.
        if (holder instanceof ViewPagerHolder) {
            addViewPager(((ViewPagerHolder) holder).vpBinner, ((ViewPagerHolder) holder).ipiHotPictureIndicator, pictures);
        } else {
            if (holder != null) {

                hotFilmTypeManager.onBindViewHolder(hotInfo.get(position), position, holder, new HotFilmTypeManager.OnVideoActionListener() {

                    @Override            // 播放视频
                    public void onPlay(View view, HotPlay hotPlay) {
                        // Acts on the HotPlay passed in, not the field, marking its player to play
                        // inline as type 0.
                        hotPlay.getMediaPlayer().setShouldPlay(true);
                        hotPlay.getMediaPlayer().setType(0);
                        playState = MEDITA_STATE_PLAYING;
                    }

                    @Override
                    public void onStop(View view) {//隐藏小窗口
                        // Works on the adapter's current hotPlay: it is released unless already
                        // stopped, then handed to iMainPlayer.stop when it sits in the small
                        // window (type 1) or full screen (type 3), or else its view is pulled out
                        // of svv; all rows are redrawn afterwards.
                        if (hotPlay != null && hotPlay.getMediaPlayer() != null) {
                            if (!hotPlay.getMediaPlayer().isStop()) {
                                videoStop();
                            }
                            if (hotPlay.getMediaPlayer().getType() == 1
                                    || hotPlay.getMediaPlayer().getType() == 3) {
                                iMainPlayer.stop();
                            } else {
                                svv.removeView(hotPlay.getMediaPlayer().getGenVideoView());
                                hotPlay.getMediaPlayer().setGenVideoView(null);
                            }
                            playState = MEDITA_STATE_STOP;
                            isSmall = false;
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFullScreen() {
                        iMainPlayer.fullScreen(hotPlay);
                    }

                    @Override
                    public void onExitFullScreen() {
                        if (hotPlay != null && hotPlay.getMediaPlayer() != null) {
                            iMainPlayer.exitScreen(hotPlay);
                            // Reattaches the shared HotMediaPlayer; fromType 1, set by the
                            // full-screen listener when the video was in the small window, sends
                            // it back there, otherwise its view is added back into svv.
                            hotPlay.setMediaPlayer(HotMediaPlayer.getInstance());
                            if (hotPlay.getMediaPlayer().getFromType() == 1) {
                                iMainPlayer.playMediaPlayer(hotPlay);
                            } else {
                                svv.addView(hotPlay.getMediaPlayer().getGenVideoView());
                                HotMediaPlayer.getInstance().getGenVideoView().invalidate();
                            }
                        }
                    }

                    @Override
                    public void onBindView(View view, HotPlay hotPlay) {
                        // Order matters: the floating player is hidden, the tag is stored,
                        // setVideo makes this row's view the new svv and resets the shared player,
                        // and only then are details requested.
                        playState = MEDITA_STATE_PLAYING;
                        iMainPlayer.hideMediaPlayer(hotPlay);
                        if (svv != null) {
                            svv = null;
                        }
                        // view.getTag() must be non-null or toString throws a
                        // NullPointerException; its text is saved under key id of PLAY_VIDEO
                        // through SPUtils.
                        SPUtils.putString(
                                BaseApplication.getInstance(), Context.MODE_PRIVATE, "PLAY_VIDEO", "id", view.getTag().toString());
                        setVideo(view, hotPlay);
                        iMainPlayer.requestVideoDetail(view, hotPlay);
                    }

                    @Override
                    public void onInitVideoView(View view) {

                        svv = (NNVideoLayout) view;

                    }

                    @Override
                    public void onSurfaceCreated(View view, HotPlay hotPlay) {
                        // When the row's surface comes back while the video is inline (type 0),
                        // reinitialize restarts it in svv.
                        iMainPlayer.hideMediaPlayer(hotPlay);
                        if (hotPlay != null && hotPlay.getMediaPlayer() != null && hotPlay.getMediaPlayer().getType() == 0) {
                            reinitialize();
                        }
                    }

                    @Override
                    public void onSurfaceDestroyed(View view, HotPlay play) {
                        // Uses the adapter's hotPlay, not play: when the row's surface goes away,
                        // the video is switched to type 1 and handed to IMainPlayer so it keeps
                        // playing outside the row.
                        if (hotPlay != null && hotPlay.getMediaPlayer() != null) {
                            hotPlay.getMediaPlayer().setType(1);
                            iMainPlayer.playMediaPlayer(hotPlay);
                        }
                    }

                    @Override
                    public void onPause(View view) {
                        playState = MEDITA_STATE_PAUSE;
                    }

                    @Override
                    public void onHideSmall() {
                        iMainPlayer.stop();
                    }
                });
            }
        }
    }

    private void getVisibilityPercents(View target, int firstP, int lastP) {
        // Skips when nothing is attached or the player is stopped; videoStop sets both the stop
        // flag and position -1, which the next check catches.
        if (hotPlay == null || hotPlay.getMediaPlayer() == null || hotPlay.getMediaPlayer().getGenVideoView() == null
                || hotPlay.getMediaPlayer().isStop()) {
            return;
        }
        int p = hotPlay.getMediaPlayer().getPosition();
        if (p == -1) {
            return;
        }
        // Example: video row p = 5, range 6..12 → the row is above the range, so if isPreper
        // reports true the video is released, otherwise isSmall becomes true and the video moves
        // to type 1 in IMainPlayer's player.
        if (firstP > p && !isSmall) {
            if (HotMediaPlayer.getInstance().isPreper()) {
                videoStop();
                notifyDataSetChanged();
            } else {
                isSmall = true;
                hotPlay.getMediaPlayer().setType(1);
                svv.hideContr();
                svv.removeView(hotPlay.getMediaPlayer().getGenVideoView());
                iMainPlayer.playMediaPlayer(hotPlay);
            }
        }

        // Same handling when the row lies below the range, e.g. p = 15 with range 6..12.
        if (lastP < p && !isSmall) {
            if (HotMediaPlayer.getInstance().isPreper()) {
                videoStop();
                notifyDataSetChanged();
            } else {
                isSmall = true;
                hotPlay.getMediaPlayer().setType(1);
                svv.hideContr();
                svv.removeView(hotPlay.getMediaPlayer().getGenVideoView());
                iMainPlayer.playMediaPlayer(hotPlay);
            }
        }

        // Returns the video to its row only when p equals firstP or lastP exactly, e.g. range
        // 5..11 with p = 5 after it had moved to the small window.
        if ((firstP == p || lastP == p) && isSmall) {
            isSmall = false;
            iMainPlayer.hideMediaPlayer(hotPlay);
            // The video view fills svv and is centred before it is added back.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT); // 定义预占位置的布局参数
            params.addRule(RelativeLayout.CENTER_IN_PARENT);

            HotMediaPlayer.getInstance().getGenVideoView().setLayoutParams(params);
            hotPlay.getMediaPlayer().setType(0);
            if (hotPlay != null && hotPlay.getMediaPlayer() != null
                    && hotPlay.getMediaPlayer().getType() == 0) {
                // addView throws when the view still has a parent, so it is first removed from svv
                // in case it is still svv's child.
                svv.removeView(HotMediaPlayer.getInstance().getGenVideoView());
                svv.addView(HotMediaPlayer.getInstance().getGenVideoView());
                svv.requestLayout();
                svv.invalidate();
            }
        }
    }

    /**
     * 视频暂停
     */
    public void pause() {
        // Does nothing without svv; setting PAUSE is what lets play() resume later.
        if (svv != null) {
            playState = MEDITA_STATE_PAUSE;
            svv.pause();
        }
    }

    /**
     * 视频开始
     */
    public void play() {
        // Resumes only from PAUSE; after STOP or while PLAYING it does nothing.
        if (playState == MEDITA_STATE_PAUSE) {
            if (svv != null) {
                svv.start();
                playState = MEDITA_STATE_PLAYING;
            }
        }
    }

    /**
     * 当View题出现
     */
    public void onStartIndicator() {
        if (ipiHotPictureIndicator != null) {
            ipiHotPictureIndicator.onStart();
        }
    }

    /**
     * 当View停止
     */
    public void onStopIndicator() {
        if (ipiHotPictureIndicator != null) {
            ipiHotPictureIndicator.onStop();
        }
    }

    /**
     * 当View暂停
     */
    public void onPauseIndicator() {
        if (ipiHotPictureIndicator != null) {
            ipiHotPictureIndicator.onPause();
        }
    }

    /**
     * 滚动事件进来
     */
    public void scroll(int i, int i1) {
        // Scroll handling runs only while the shared player is inline (0) or in the small window
        // (1); in full screen (3) positions are ignored.
        if (svv != null && (
                HotMediaPlayer.getInstance().getType() == 0
                        || HotMediaPlayer.getInstance().getType() == 1)
                ) {
            getVisibilityPercents(svv, i, i1);
        }
    }

    /**
     * 重新播放
     */
    final void reinitialize() {
        // Needs hotPlay and svv, both set by setVideo, before it is called.
        hotPlay.getMediaPlayer().setShouldPlay(true);
        hotPlay.getMediaPlayer().setType(0);
        svv.showVideo(hotPlay.getMediaPlayer());
    }

    public List<PlayItem> getList() {
        return list;
    }

    public void setList(List<PlayItem> list) {
        this.list = list;
    }

    /**
     * 初始化首页播放的video ，和播放地址
     */
    public void setPlayDetail() {
        // Hands list to the shared player's own NNVideoLayout; setList must run first or null is
        // passed.
        HotMediaPlayer.getInstance().getNnVideoLayout().setPlayUrls(false, list, HotMediaPlayer.getInstance());
    }

    /**
     * 设置要播放的播放器
     *
     * @param view
     * @param hotPlay
     */
    final void setVideo(View view, HotPlay hotPlay) {
        // Resets the shared HotMediaPlayer, not the passed hotPlay's player; view must be an
        // NNVideoLayout or the cast throws ClassCastException.
        this.hotPlay = hotPlay;
        HotMediaPlayer.getInstance().setShouldPlay(true);
        HotMediaPlayer.getInstance().setType(0);
        HotMediaPlayer.getInstance().setmCurrentState(0);
        svv = (NNVideoLayout) view;
    }

    /**
     * 释放
     */
    public void videoStop() {
        // Audio focus is given up, then the player is released, marked stopped at position -1 and
        // its listeners cleared; onStop and getVisibilityPercents read those marks to skip the
        // released player.
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        audioManager.abandonAudioFocus(null);
        hotPlay.getMediaPlayer().setDisplay(null);
        if (hotPlay.getMediaPlayer().isPlaying())
            hotPlay.getMediaPlayer().pause();
        hotPlay.getMediaPlayer().release();
        hotPlay.getMediaPlayer().setPosition(-1);
        hotPlay.getMediaPlayer().setStop(true);
        hotPlay.getMediaPlayer().setOnBufferingUpdateListener(null);
        hotPlay.getMediaPlayer().setOnInfoListener(null);
        hotPlay.getMediaPlayer().setOnErrorListener(null);
        hotPlay.getMediaPlayer().setOnPreparedListener(null);
        hotPlay.getMediaPlayer().setOnActionFullScreenListener(null);
    }

    /**
     * 全屏回调
     */
    private MediaController.OnActionFullScreenListener onActionFullScreenListener =
            new MediaController.OnActionFullScreenListener() {
                @Override
                public void onActionFullScreen() {
                    // A video already in the small window (type 1) is hidden there and tagged
                    // fromType 1 so exiting full screen returns it to that window; an inline one
                    // gets fromType 0.
                    if (hotPlay.getMediaPlayer().getType() == 1) {
                        iMainPlayer.hideMediaPlayer(hotPlay);
                        hotPlay.getMediaPlayer().setFromType(1);
                    } else {
                        hotPlay.getMediaPlayer().setFromType(0);
                    }
                    // Type 3 makes scroll ignore later position updates while full screen lasts.
                    hotPlay.getMediaPlayer().setType(3);
                    svv.setVisibility(View.GONE);
                    iMainPlayer.fullScreen(hotPlay);
                }
            };

    /**
     * 退出全屏回调
     */
    private MediaController.OnActionExitFullListener onActionExitFullListener =
            new MediaController.OnActionExitFullListener() {
                @Override
                public void onActionExitFull() {
                    iMainPlayer.exitScreen(hotPlay);
                }
            };
    /**
     * It is assigned from onInitVideoView and setVideo.
     */
    NNVideoLayout svv;
    private boolean isSmall = false;
    IMainPlayer iMainPlayer;

    public void changeVideoState() {
        // Does nothing until a row has set svv.
        if (svv != null)
            svv.changeVideoSate();

    }

    /**
     * Receives the banner's touch state from ViewPagerHolder.
     */
    blockRefresh blockRefresh;

    /**
     * Banner row; its fields are filled by ButterKnife.bind, which must run before the touch
     * listener is attached to vpBinner.
     */
    class ViewPagerHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.vp_hot_binner) ViewPager vpBinner;
        @BindView(R.id.ipi_hot_picture_indicator) ImageAutoPageIndicator ipiHotPictureIndicator;

        @SuppressLint("ClickableViewAccessibility")
        public ViewPagerHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            vpBinner.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Down and move report block(false); up and cancel report block(true), so the
                    // callback sees false for the whole drag and true once it ends.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            blockRefresh.block(false);
                            break;
                        case MotionEvent.ACTION_UP:
                            blockRefresh.block(true);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            blockRefresh.block(false);
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            blockRefresh.block(true);
                            break;
                    }

                    // Returning false leaves the event to the ViewPager, so paging still works.
                    return false;
                }
            });
        }
    }

    /**
     * Callback the adapter uses to report whether a drag on the banner is in progress.
     */
    public interface blockRefresh {

        void block(boolean block);
    }
}
