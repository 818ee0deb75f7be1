/*
 * Shows the hot feed in a pull-to-refresh list and runs its video playback. A load first asks for
 * pictures, and the picture callback, on success or error, then asks for information page pi. The
 * information response builds the list rows and advances pi, so page 1 replaces the list and later
 * pages append to it. A row's request for video detail stores its HotPlay and sends the returned
 * URL to the adapter; pause, play and stop act on that HotPlay through the adapter or
 * MainActivity, chosen by player type. onCreateView must bind the views before init and run init
 * before request, because init builds the APIs that request uses.
 */
package com.m1905.baike.module.main.hot.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseFragment;
import com.m1905.baike.bean.HotFilm;
import com.m1905.baike.bean.HotPicture;
import com.m1905.baike.bean.HotPlay;
import com.m1905.baike.bean.VideoDetail;
import com.m1905.baike.media.PlayItem;
import com.m1905.baike.module.main.activity.MainActivity;
import com.m1905.baike.module.main.hot.adapter.HotPictureAdapter;
import com.m1905.baike.module.main.hot.adapter.NHotInfoRecyclerAdapter;
import com.m1905.baike.module.main.hot.api.HotInformationApi;
import com.m1905.baike.module.main.hot.api.HotPictureApi;
import com.m1905.baike.module.main.hot.api.HotVideoDetailApi;
import com.m1905.baike.module.main.hot.impl.IHotInformationView;
import com.m1905.baike.module.main.hot.impl.IHotPictureView;
import com.m1905.baike.module.main.hot.impl.IHotVideoDetailView;
import com.m1905.baike.module.main.hot.impl.IMainPlayer;
import com.m1905.baike.module.main.hot.listener.OnRcvScrollListener;
import com.m1905.baike.module.main.hot.widget.FixedRecyclerView;
import com.m1905.baike.module.main.hot.widget.SuperSwipeRefreshLayout;
import com.m1905.baike.util.NetUtils;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 热门
 * 页面
 */
public class HotFragment extends BaseFragment implements IHotInformationView, IHotPictureView,
        IHotVideoDetailView, SuperSwipeRefreshLayout.OnPullRefreshListener,
        SuperSwipeRefreshLayout.OnPushLoadMoreListener, View.OnClickListener, AppBarLayout.OnOffsetChangedListener {
    private NHotInfoRecyclerAdapter adapter;
    /**
     * The list given to the adapter when it is built. The field keeps the name List, so inside
     * this class the generic type is still written List<...>.
     */
    private List<HotFilm.DataEntity> List;
    private HotInformationApi iHotInformationApi;
    /**
     * Number of the next information page to request. Refresh, reload and request reset it to 1,
     * and each non-empty information response adds 1, so onLoadMore always asks for the page after
     * the last one shown.
     */
    private int pi = 1;
    /**
     * Filled by the picture callbacks and passed to the adapter only when page 1 is bound.
     */
    private List<HotPicture.DataEntity> pictures;
    private HotPictureAdapter pictureAdapter;
    @BindView(R.id.srl_parent)
    SuperSwipeRefreshLayout srlParent;
    @BindView(R.id.rv_hot)
    FixedRecyclerView rvHot;
    @BindView(R.id.view_load)
    View viewLoad;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_icon)
    GifImageView ivIcon;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    private HotPictureApi iHotPictureApi;
    /**
     * The item that last asked for video detail. init sets it to an empty HotPlay, and pauseVideo,
     * play and stop check that its media player is non-null before using it.
     */
    HotPlay hotPlay;
    HotVideoDetailApi iHotVideoDetailApi;

    /**
     * Called only for page 1. It gives the adapter the current pictures, replaces the rows, then
     * scrolls to position 1, the first row after the empty page-1 entry.
     */
    private void bindInformation(List<HotFilm.DataEntity> data, boolean isInit) {
        adapter.setDataPicture(pictures, false);
        adapter.setData(data, isInit);
        rvHot.getLayoutManager().smoothScrollToPosition(rvHot, null, 1);
    }

    /**
     * Must run after ButterKnife.bind because it uses srlParent and rvHot at once. It also has to
     * run before request(), since it creates the three APIs.
     */
    private void init() {
        hotPlay = new HotPlay();
        List = new ArrayList<>();
        srlParent.setOnPullRefreshListener(this);
        srlParent.setOnPushLoadMoreListener(this);
        srlParent.setRefreshing(false);
        srlParent.setLoadMore(false);
        View headerView = LayoutInflater.from(srlParent.getContext()).inflate(R.layout.include_refresh_header, null);
        srlParent.setHeaderView(headerView);
        View footerView = LayoutInflater.from(srlParent.getContext()).inflate(R.layout.include_refresh_footer, null);
        srlParent.setFooterView(footerView);
        // RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHot.setHasFixedSize(true);
        rvHot.setLayoutManager(linearLayoutManager);
        rvHot.setItemAnimator(new DefaultItemAnimator());
        // At the bottom of the list this starts load-more only when none is already running, so
        // one page is not requested twice.
        OnRcvScrollListener onRcvScrollListener = new OnRcvScrollListener() {
            @Override
            public void onBottom() {
                super.onBottom();
                if (!srlParent.ismLoadMore()) {
                    srlParent.loadMorePro();
                }
            }

            @Override
            public void onScroll(int dx, int dy) {


            }
        };
        rvHot.setOnScrollListener(onRcvScrollListener);
        onRcvScrollListener.setSsrl(srlParent);
        // The adapter starts with an empty picture list of its own; pictures reach it later
        // through bindInformation.
        adapter = new NHotInfoRecyclerAdapter(getActivity(), List, new ArrayList<HotPicture.DataEntity>(), new IMainPlayer() {
            @Override
            public void exitScreen(HotPlay hps) {

            }

            @Override
            public void fullScreen(HotPlay hps) {

                // getActivity() returns null once the fragment is detached, hence the check before
                // the cast.
                if (((MainActivity) getActivity()) != null) {
                    ((MainActivity) getActivity()).playMediaPlayerBig(hps);
                }
            }

            @Override
            public void stop() {

            }

            @Override
            public void bindMediaPlayer(HotPlay hps) {

                ((MainActivity) getActivity()).bindMediaPlayer(hps);
            }

            @Override
            public void hideMediaPlayer(HotPlay hps) {

                if (((MainActivity) getActivity()) != null) {
                    // Type 1 hides the small player; every other type hides the big one.
                    int type = hps.getMediaPlayer().getType();
                    if (type == 1) {
                        ((MainActivity) getActivity()).hideMediaPlayer(hps);
                    } else {
                        ((MainActivity) getActivity()).hideMediaPlayerBig(hps);
                    }
                }
            }

            @Override
            public void playMediaPlayer(HotPlay hps) {
                if (((MainActivity) getActivity()) != null) {
                    ((MainActivity) getActivity()).playMediaPlayer(hps);
                }
            }

            @Override
            public void completion() {
                if (((MainActivity) getActivity()) != null) {
                    ((MainActivity) getActivity()).completion();
                }
            }

            @Override
            public void requestVideoDetail(View videoView, HotPlay hotPlay) {
                // Stores the row's HotPlay so that pauseVideo, play and stop act on it, and
                // showHotVideoDetail then hands the URL to the adapter.
                HotFragment.this.hotPlay = hotPlay;
                iHotVideoDetailApi.request(hotPlay.getId());
            }
        }, new NHotInfoRecyclerAdapter.blockRefresh() {
            @Override
            public void block(boolean refresh) {
                // Lets the adapter end the refresh spinner and switch pull-to-refresh on or off.
                srlParent.setRefreshing(false);
                srlParent.setEnabled(refresh);
            }
        });
        rvHot.setAdapter(adapter);
        //图片初始化
        pictures = new ArrayList<>();
        pictureAdapter = new HotPictureAdapter(pictures, getActivity());
        // 获取热门资讯
        iHotInformationApi = new HotInformationApi(this);
        //获取热门图片
        iHotPictureApi = new HotPictureApi(this);
        //获取热门视频
        iHotVideoDetailApi = new HotVideoDetailApi(this);
    }

    public static HotFragment newInstance() {
        HotFragment fragment = new HotFragment();
        return fragment;
    }

    /**
     * Starts the first load. Only pictures are requested here; the information request follows
     * from the picture callback.
     */
    private void request() {
        pi = 1;
        iHotPictureApi.request();
        showLoading();
    }

    public void hide() {
        if (viewLoad != null) {
            viewLoad.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * The loading view gets this listener only in the offline branch of showError, so tapping it
     * reloads only after that error.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_load:
                reload();
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout, bind, init, request: each step uses what the one before it set up.
        View view = inflater.inflate(R.layout.fragment_hot, container, false);
        ButterKnife.bind(this, view);
        init();
        request();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onLoadMore() {
        // pi already points past the last page shown. For example, after page 1 it is 2, so this
        // call asks for page 2.
        iHotInformationApi.request(pi);
    }

    /**
     * @param appBarLayout 父布局
     * @param i            偏移量为0说明滑动停止了
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Pull-to-refresh is allowed only while the app bar offset is exactly 0.
        srlParent.setEnabled(i == 0 ? true : false);
    }

    @Override
    public void onPause() {
        Log.e("onPause", "------------------------->");
        // Playback is paused before super.onPause runs.
        pauseVideo();
        super.onPause();

    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void onPullEnable(boolean enable) {

    }

    @Override
    public void onPushDistance(int distance) {

    }

    @Override
    public void onPushEnable(boolean enable) {

    }

    @Override
    public void onRefresh() {
        // Same reset as reload but without the loading overlay, since the pull header already
        // shows progress.
        pi = 1;
        iHotPictureApi.request();

    }

    @Override
    public void onResume() {
        // Playback resumes before super.onResume runs.
        play();
        super.onResume();
    }

    public void pauseVideo() {
        if (hotPlay != null && hotPlay.getMediaPlayer() != null) {
            int type = hotPlay.getMediaPlayer().getType();

            // Type 0 is paused through the adapter; every other type is paused through
            // MainActivity.
            if (type == 0) {
                if (adapter != null) {
                    adapter.pause();
                }
            } else {
                if (((MainActivity) getActivity()) != null) {
                    ((MainActivity) getActivity()).pauseMediaPlayer();
                }

            }

        }
    }

    public void play() {
        if (hotPlay != null && hotPlay.getMediaPlayer() != null) {
            boolean playing = hotPlay.getMediaPlayer().isPlaying();
            boolean stop = hotPlay.getMediaPlayer().isStop();
            // Resumes only a player that is neither playing nor stopped. After stop() has set the
            // stop flag, this method does nothing.
            if (!playing && !stop) {
                int type = hotPlay.getMediaPlayer().getType();

                // Type 0 resumes through the adapter and type 1 through MainActivity; any other
                // type is left as it is.
                if (type == 0) {
                    if (adapter != null) {
                        adapter.play();
                    }
                } else if (type == 1) {
                    if (((MainActivity) getActivity()) != null) {
                        ((MainActivity) getActivity()).playMediaPlayer();
                    }

                }

            }
        }
    }


    public void refresh() {

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Also run when the loading view is tapped after an offline error. It resets to page 1 and
     * shows the overlay again.
     */
    public void reload() {
        pi = 1;
        iHotPictureApi.request();
        showLoading();
    }

    public void scrollTop() {
        rvHot.scrollToPosition(0);
    }

    public void showError() {
        if (viewLoad != null) {
            viewLoad.setVisibility(View.VISIBLE);
            // Offline shows the network error with a tap-to-reload hint. Online with no results
            // shows the no-data icon and hides the description.
            boolean connected = NetUtils.isConnected();
            if (!connected) {
                ivIcon.setImageResource(R.drawable.ic_net_error);
                tvContent.setText("呜~您好像没有打开网络");
                tvDescription.setText("(点击屏幕重新加载)");
                tvDescription.setVisibility(View.VISIBLE);
                if (viewLoad != null) {
                    viewLoad.setOnClickListener(this);
                }
            } else {
                ivIcon.setImageResource(R.drawable.ic_no_data);
                tvContent.setText("喵~没有找到相应结果");
                tvDescription.setVisibility(View.GONE);
            }


        }
    }

    @Override
    public void showHotInformation(HotFilm hotFilm) {
        // Both spinners stop whatever the result. A null or empty response leaves pi and the
        // overlay as they were.
        srlParent.setRefreshing(false);
        srlParent.setLoadMore(false);
        if (hotFilm != null) {
            if (!hotFilm.getData().isEmpty()) {
                hide();
                List<HotFilm.DataEntity> data = new ArrayList<>();
                // Position 0 of page 1 sits under the banner, so page 1 starts with an empty entry;
                // style "6" rows have no row type and are dropped.
                if (pi == 1) {
                    data.add(new HotFilm.DataEntity());
                }
                // For example, when pi is 1 and 10 entries arrive, 2 of them with style "6", the
                // list gets 1 empty entry plus 8 rows, replaces the old rows, and pi becomes 2. A
                // later page of 5 rows appends 5 and moves pi to 3.
                for (HotFilm.DataEntity entity : hotFilm.getData()) {
                    if (!"6".equalsIgnoreCase(entity.getStyle())) {
                        data.add(entity);
                    }
                }
                if (pi == 1) {

                    bindInformation(data, true);
                } else {

                    adapter.setData(data, false);

                }
                pi++;
            }
        }
    }

    @Override
    public void showHotInformationError(Throwable e) {
        srlParent.setRefreshing(false);
        srlParent.setLoadMore(false);
        // Only a page-1 failure shows the error overlay. On a later page pi stays the same, so the
        // next load-more asks for the same page again.
        if (pi == 1) {

            showError();
        }

    }

    @Override
    public void showHotPicture(HotPicture hotPicture) {
        // Information is requested whether or not the picture response has data. An empty picture
        // response keeps the previous pictures.
        iHotInformationApi.request(pi);
        if (hotPicture != null) {
            if (!hotPicture.getData().isEmpty()) {
                pictures.clear();
                pictures.addAll(hotPicture.getData());
            }
        }
    }

    @Override
    public void showHotPictureError(Throwable e) {
        iHotInformationApi.request(pi);
        // Adding this new empty list leaves pictures as they were, and the information request
        // above still goes ahead.
        List<HotPicture.DataEntity> local = new ArrayList<>();
        pictures.addAll(local);
    }

    @Override
    public void showHotVideoDetail(VideoDetail videoDetail) {
        if (videoDetail != null) {
            if (videoDetail.getData() != null) {
                // Builds one play item that uses the detail's soonUrl as both the local path and
                // the URL, with an empty title.
                List<PlayItem> playItems = new ArrayList<>();
                PlayItem playItem = new PlayItem();
                playItem.setLocalPath(videoDetail.getData().getSoonUrl());
                playItem.setUrlString(videoDetail.getData().getSoonUrl());
                playItem.setTitle("");
                playItems.add(playItem);

                adapter.setPlayDetail(playItems);
            }

        }

    }

    @Override
    public void showHotVideoDetailError(Throwable e) {

    }

    /**
     * Changes only the icon and main text; tvDescription keeps the text and visibility set by an
     * earlier showError.
     */
    public void showLoading() {
        if (viewLoad != null) {
            viewLoad.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(R.drawable.ic_loading_cat);
            tvContent.setText("喵~等等等");
        }
    }

    /**
     * Pauses the player if it is playing, then releases it, marks it stopped so that play() will
     * not resume it, and removes its full-screen listener.
     */
    public void stop() {
        if (hotPlay != null && hotPlay.getMediaPlayer() != null) {
            if (hotPlay.getMediaPlayer().isPlaying()) {
                hotPlay.getMediaPlayer().pause();
            }
            hotPlay.getMediaPlayer().release();
            hotPlay.getMediaPlayer().setStop(true);
            hotPlay.getMediaPlayer().setOnActionFullScreenListener(null);
        }
    }
}
