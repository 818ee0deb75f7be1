/*
 * Hot-topics screen: it shows a pull-to-refresh, load-more list of information items with a
 * picture header, and a loading/error page over it. Requests go out through three API objects, and
 * results come back through the IHot*View callbacks, which fill HotInfoRecyclerAdapter. The page
 * counter pi decides whether a result replaces the list or is appended to it. Video taps from the
 * adapter request a detail URL, then play it directly on Wi-Fi or after a confirm dialog. Player
 * actions are forwarded to MainChangeActivity. A timer started in onResume reloads page 1 every 30
 * minutes until onStop cancels it.
 */
package com.m1905.baike.module.main.hot.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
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
import com.m1905.baike.module.main.activity.MainChangeActivity;
import com.m1905.baike.module.main.hot.adapter.HotInfoRecyclerAdapter;
import com.m1905.baike.module.main.hot.adapter.HotPictureAdapter;
import com.m1905.baike.module.main.hot.api.HotInformationApi;
import com.m1905.baike.module.main.hot.api.HotPictureApi;
import com.m1905.baike.module.main.hot.api.HotVideoDetailApi;
import com.m1905.baike.module.main.hot.impl.IHotInformationView;
import com.m1905.baike.module.main.hot.impl.IHotPictureView;
import com.m1905.baike.module.main.hot.impl.IHotVideoDetailView;
import com.m1905.baike.module.main.hot.impl.IMainPlayer;
import com.m1905.baike.module.main.hot.listener.OnRcvScrollListener;
import com.m1905.baike.module.main.hot.widget.FixedRecyclerView;
import com.m1905.baike.module.main.hot.widget.NetDialog;
import com.m1905.baike.module.main.hot.widget.SuperSwipeRefreshLayout;
import com.m1905.baike.util.NetUtils;
import com.m1905.baike.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pl.droidsonroids.gif.GifImageView;

/**
 * desc:热点Fragment
 */
public class HotFragmentChange extends BaseFragment implements
        AppBarLayout.OnOffsetChangedListener,
        View.OnClickListener, IHotInformationView, IHotPictureView, IHotVideoDetailView, SuperSwipeRefreshLayout.OnPullRefreshListener, SuperSwipeRefreshLayout.OnPushLoadMoreListener {
    /**
     * Next information page to request. Each full reload resets it to 1, and each non-empty page
     * raises it by one, so page 1 replaces the list and later pages append to it.
     */
    int pi = 1;
    /**
     * Shared with pictureAdapter and handed to the information adapter in bindInformation; the
     * picture callbacks change it in place rather than replacing it.
     */
    private List<HotPicture.DataEntity> pictures; //img
    /**
     * Set by showHotVideoDetail and read by playViedo.
     */
    private String url;   //videoUrl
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
    private HotPictureAdapter pictureAdapter;
    /**
     * Empty starting list that init passes to the adapter as its information data.
     */
    private List<HotFilm.DataEntity> List;
    private View view;
    private Timer timer;
    private TimerTask task;
    /**
     * Set only by request(). The first picture callback, success or error, clears it and fires the
     * information request, so the initial load runs pictures first and information second.
     */
    private boolean requestInfoAfterPicture;

    HotInformationApi iHotInformationApi;
    View viewVido;
    HotPictureApi iHotPictureApi;
    HotVideoDetailApi iHotVideoDetailApi;
    HotInfoRecyclerAdapter adapter;
    private final int HAND_VIDEO = 100;   //handler video
    /**
     * Message code posted by the timer task built in onResume.
     */
    private final int TIME_REQUEST = 200;   //timed refresh
    HotPlay hotPlay;

    /**
     * Created with the no-argument Handler constructor, so it runs on the thread that created the
     * fragment. A timer tick therefore triggers its requests there, not on the timer thread. A
     * tick restarts at page 1 and requests pictures and information together, without showing the
     * loading page.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TIME_REQUEST:
                    pi = 1;
                    iHotPictureApi.request();
                    iHotInformationApi.request(pi);
                    break;
            }
        }
    };

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            List<PlayItem> items = new ArrayList<>();
            PlayItem playItem = new PlayItem();
            playItem.setLocalPath(msg.obj.toString());
            playItem.setUrlString(msg.obj.toString());
            playItem.setTitle("");
            items.add(playItem);
            adapter.setList(items);
            adapter.setPlayDetail();
            super.handleMessage(msg);
        }
    };

    public static HotFragmentChange newInstance() {
        HotFragmentChange fragment = new HotFragmentChange();
        return fragment;
    }

    public HotFragmentChange() {
    }

    /**
     * Order matters: views must be bound before init() uses srlParent and rvHot, and init() must
     * create the API objects before request() calls iHotPictureApi.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_hot, container, false);
        ButterKnife.bind(this, view);
        init();
        request();
        return view;
    }

    /**
     * Used when the network is not Wi-Fi. The left button stops the adapter's video and redraws
     * the list; the right button plays the video at url.
     */
    private void initNetDialog() {
        final NetDialog dialog = new NetDialog(getActivity(), R.style.dialog);
        dialog.setLeftBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                adapter.videoStop();
                adapter.notifyDataSetChanged();
            }
        });
        dialog.setRightBtnOnClickListerner(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                playViedo();
            }
        });
        dialog.setText("播放");
        dialog.show();
    }

    /**
     * Wraps url in a single untitled PlayItem, hands it to the adapter and calls setPlayDetail.
     * url must already be set by showHotVideoDetail.
     */
    final void playViedo() {
        List<PlayItem> view1 = new ArrayList<>();
        PlayItem playItem = new PlayItem();
        playItem.setLocalPath(url);
        playItem.setUrlString(url);
        playItem.setTitle("");
        view1.add(playItem);
        adapter.setList(view1);
        adapter.setPlayDetail();
    }

    @Override
    public void onResume() {
        // Resumes a paused inline video; see play() for when this does anything.
        play();

        task = new TimerTask() {
            @Override
            public void run() {
                // The timer thread only posts a message; the requests themselves run in handler.
                Message message = new Message();
                message.what = TIME_REQUEST;
                message.obj = System.currentTimeMillis();
                handler.sendMessage(message);
            }
        };
        // Cancels any earlier timer so that repeated onResume calls still leave only one schedule
        // running.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // First tick after 30 * 60 * 1000 = 1,800,000 ms (30 minutes), then every 30 minutes.
        timer.schedule(task, 30 * 60 * 1000, 30 * 60 * 1000);
        super.onResume();
        MobclickAgent.onPageStart(getActivity().getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onStop() {
        // Relies on onResume having run first, since timer and task are created only there.
        timer.cancel();
        task.cancel();
        super.onStop();
    }

    /**
     * While hidden, the adapter's indicator is stopped; when shown again, it is restarted and the
     * list is redrawn from current data without a new request.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            adapter.onStopIndicator();
        } else {
            adapter.onStartIndicator();
            refresh();
        }
    }

    public void scrollTop() {
        rvHot.scrollToPosition(0);
    }

    private void init() {
        hotPlay = new HotPlay();
        List = new ArrayList<>();
        srlParent.setOnPullRefreshListener(this);
        srlParent.setOnPushLoadMoreListener(this);
        // Both the refresh and load-more indicators start off.
        srlParent.setRefreshing(false);
        srlParent.setLoadMore(false);
        srlParent.setHeaderView(LayoutInflater.from(srlParent.getContext()).inflate(R.layout.layout_refresh_header, null));
        srlParent.setFooterView(LayoutInflater.from(srlParent.getContext()).inflate(R.layout.layout_refresh_load, null));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHot.setHasFixedSize(true);
        rvHot.setLayoutManager(linearLayoutManager);
        rvHot.setItemAnimator(new DefaultItemAnimator());
        // On reaching the bottom, asks srlParent to start loading more unless a load-more is
        // already running. Scroll offsets are passed on to the adapter.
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
                adapter.scroll(dx, dy);
            }
        };
        rvHot.setOnScrollListener(onRcvScrollListener);
        onRcvScrollListener.setSsrl(srlParent);
        // The IMainPlayer callbacks forward player actions to MainChangeActivity. Most check
        // getActivity() first, so a call arriving after detach does nothing.
        adapter = new HotInfoRecyclerAdapter(getActivity(), List, new ArrayList<>(), new IMainPlayer() {
            @Override
            public void requestVideoDetail(android.view.View view, HotPlay play) {
                viewVido = view;
                hotPlay = play;
                iHotVideoDetailApi.request(play.getId());
            }

            @Override
            public void playMediaPlayer(HotPlay play) {
                if ((MainChangeActivity) getActivity() != null) {
                    ((MainChangeActivity) getActivity()).playMediaPlayer(play);
                }
            }

            @Override
            public void bindMediaPlayer(HotPlay play) {
                ((MainChangeActivity) getActivity()).bindMediaPlayer(play);
            }

            @Override
            public void fullScreen(HotPlay play) {
                if ((MainChangeActivity) getActivity() != null) {
                    ((MainChangeActivity) getActivity()).playMediaPlayerBig(play);
                }
            }

            @Override
            public void hideMediaPlayer(HotPlay play) {
                if ((MainChangeActivity) getActivity() != null) {
                    // A player of type 1 goes to hideMediaPlayer; any other type goes to
                    // hideMediaPlayerBig.
                    if (play.getMediaPlayer().getType() == 1) {
                        ((MainChangeActivity) getActivity()).hideMediaPlayer(play);
                    } else {
                        ((MainChangeActivity) getActivity()).hideMediaPlayerBig(play);
                    }
                }
            }

            @Override
            public void exitScreen(HotPlay play) {
                if ((MainChangeActivity) getActivity() != null) {
                    ((MainChangeActivity) getActivity()).hideMediaPlayerBig(play);
                }
            }

            @Override
            public void completion() {
                if ((MainChangeActivity) getActivity() != null) {
                    ((MainChangeActivity) getActivity()).completion();
                }
            }

            @Override
            public void stop() {
                if ((MainChangeActivity) getActivity() != null) {
                    ((MainChangeActivity) getActivity()).stop();
                }
            }
        }, new HotInfoRecyclerAdapter.blockRefresh() {
            // Ends any refresh animation and enables pull-to-refresh only when isTrue is true.
            @Override
            public void block(boolean isTrue) {
                srlParent.setRefreshing(false);
                srlParent.setEnabled(isTrue);
            }
        });
        rvHot.setAdapter(adapter);
        pictures = new ArrayList<>();
        pictureAdapter = new HotPictureAdapter(pictures, getActivity());
        // Created last; each reports back to this fragment through the matching IHot*View
        // callbacks.
        iHotInformationApi = new HotInformationApi(this);
        iHotPictureApi = new HotPictureApi(this);
        iHotVideoDetailApi = new HotVideoDetailApi(this);
    }

    @Override
    public void onClick(View view) {
        // Only view_load is handled. showError attaches this listener to it, and only in the
        // offline case.
        switch (view.getId()) {
            case R.id.view_load:
                reload();
                break;
        }
    }

    /**
     * 刷新
     */
    public void reload() {
        // Unlike request(), this sends both requests at once instead of chaining information after
        // pictures.
        pi = 1;
        iHotPictureApi.request();
        iHotInformationApi.request(pi);
        showLoading();
    }

    /**
     * Redraws without requesting data. adapter stays null until init runs, hence the check.
     */
    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Initial load: only the picture request is sent here; showHotPicture or showHotPictureError
     * sends the information request once the flag is seen.
     */
    private void request() {
        pi = 1;
        requestInfoAfterPicture = true;
        iHotPictureApi.request();
        showLoading();
    }

    /**
     * 隐藏加载页
     */
    public void hide() {
        // viewLoad is null until views are bound, so every loading-page method checks it.
        if (viewLoad != null) {
            viewLoad.setVisibility(View.GONE);
        }
    }

    /**
     * 显示加载页
     */
    public void showLoading() {
        if (viewLoad != null) {
            viewLoad.setVisibility(View.VISIBLE);
            // tvDescription is not touched here, so if showError hid it, it stays hidden.
            ivIcon.setImageResource(R.mipmap.ic_loading);
            tvContent.setText("喵~等等等");
        }
    }

    /**
     * 显示Error
     */
    public void showError() {
        if (viewLoad != null) {
            viewLoad.setVisibility(View.VISIBLE);
            // Offline: a network-error page, and tapping it reloads. Online: a no-result page with
            // the description hidden and no tap listener added.
            if (!NetUtils.isConnected()) {
                ivIcon.setImageResource(R.mipmap.ic_error_net);
                tvContent.setText("呜~您好像没有打开网络");
                tvDescription.setText("(点击屏幕重新加载)");
                if (null != viewLoad) {
                    viewLoad.setOnClickListener(this);
                }
            } else {
                ivIcon.setImageResource(R.mipmap.ic_no_result);
                tvContent.setText("喵~没有找到相应结果");
                tvDescription.setVisibility(View.GONE);
            }
        }
    }

    public void play() {
        // Resumes through the adapter only when the current item has a type-0 player that is
        // neither playing nor marked stopped.
        if (hotPlay != null && hotPlay.getMediaPlayer() != null && !hotPlay.getMediaPlayer().isPlaying() && !hotPlay.getMediaPlayer().isStop() &&
                hotPlay.getMediaPlayer().getType() == 0 && adapter != null) {
            adapter.play();
        }
    }

    public void pauseVideo() {
        // Pauses only type-0 players; other types are left to the activity.
        if (hotPlay != null && hotPlay.getMediaPlayer() != null && hotPlay.getMediaPlayer().getType() == 0 && adapter != null) {
            adapter.pause();
        }
    }

    /**
     * Pauses if playing, also tells the activity to stop for type-1 players, then releases the
     * player. Marking it stopped keeps play() from resuming it later.
     */
    public void stop() {
        if (hotPlay != null && hotPlay.getMediaPlayer() != null) {
            if (hotPlay.getMediaPlayer().isPlaying()) {
                hotPlay.getMediaPlayer().pause();
            }
            if (hotPlay.getMediaPlayer().getType() == 1) {
                if ((MainChangeActivity) getActivity() != null) {
                    ((MainChangeActivity) getActivity()).stop();
                }
            }
            hotPlay.getMediaPlayer().release();
            hotPlay.getMediaPlayer().setStop(true);
            hotPlay.getMediaPlayer().setOnActionFullScreenListener(null);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 for both lists, without showing the loading page.
        pi = 1;
        iHotInformationApi.request(pi);
        iHotPictureApi.request();
    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void onPullEnable(boolean enable) {

    }

    @Override
    public void onLoadMore() {
        // pi already holds the next page, because showHotInformation raises it after each page it
        // shows.
        iHotInformationApi.request(pi);
    }

    @Override
    public void onPushDistance(int distance) {

    }

    @Override
    public void onPushEnable(boolean enable) {

    }

    @Override
    public void showHotInformation(HotFilm heatTechniqueRecommend) {
        // Both indicators are ended before the result is checked, so an empty or short page still
        // stops the spinner.
        srlParent.setRefreshing(false);
        srlParent.setLoadMore(false);
        if (heatTechniqueRecommend == null || heatTechniqueRecommend.getData().isEmpty()) {
            // Empty page 1: returns without hide(), so the loading page stays up. Empty later
            // page: a toast says all data is loaded, and pi stays the same.
            if (pi == 1) {
            } else {
                ToastUtils.show(getActivity(), "喵~已加载全部数据");
                return;
            }
            return;
        } else {
            hide();
        }
        List<HotFilm.DataEntity> list = new ArrayList<>();
        // Page 1 gets a blank entry at index 0 ahead of the items.
        if (pi == 1) {
            list.add(new HotFilm.DataEntity());
        }
        for (int i = 0; i < heatTechniqueRecommend.getData().size(); i++) {
            // Items whose style is "6" are dropped. Example: page 1 with 10 items, 2 of them style
            // "6", gives 1 blank entry + 8 items = 9 entries, and pi becomes 2.
            if (!"6".equalsIgnoreCase(heatTechniqueRecommend.getData().get(i).getStyle())) {
                list.add(heatTechniqueRecommend.getData().get(i));
            }
        }
        // Page 1 replaces the list through bindInformation; later pages go to setData with notify
        // false.
        if (pi == 1) {
            bindInformation(list, true);
        } else {
            adapter.setData(list, false);
        }
        ++pi;
    }

    /**
     * Pictures are handed over first without notifying, then the information list with the
     * caller's notify flag. This is the only place the adapter receives pictures, so picture
     * updates show up only on the next page-1 result.
     */
    private void bindInformation(List<HotFilm.DataEntity> list, boolean notify) {
        adapter.setDataPicture(pictures, false);
        adapter.setData(list, notify);
        // Scrolls to position 1, the first real item after the blank entry at index 0.
        rvHot.getLayoutManager().smoothScrollToPosition(rvHot, null, 1);
    }

    @Override
    public void showHotInformationError(Throwable throwable) {
        srlParent.setRefreshing(false);
        srlParent.setLoadMore(false);
        // The error page appears only when page 1 fails and no pictures are held. A failed later
        // page leaves the list and pi as they are, so the next load-more asks for the same page
        // again.
        if (pi == 1) {
            if (pictures.isEmpty()) {
                showError();
            }
        }
    }

    @Override
    public void showHotPicture(HotPicture picture) {
        // After request(), the information request goes out whatever the picture result was. On an
        // empty response, pictures keeps its previous entries instead of being cleared.
        if (requestInfoAfterPicture) {
            requestInfoAfterPicture = false;
            iHotInformationApi.request(pi);
        }
        if (picture == null || picture.getData().isEmpty()) {
            List<HotPicture.DataEntity> list = new ArrayList<>();
            pictures.addAll(list);
        } else {
            // Cleared and refilled in place, so pictureAdapter keeps the same list object it was
            // given.
            pictures.clear();
            pictures.addAll(picture.getData());
        }
    }

    @Override
    public void showHotPictureError(Throwable throwable) {
        // Same chaining as on success, so the initial information request goes out even when the
        // picture request fails.
        if (requestInfoAfterPicture) {
            requestInfoAfterPicture = false;
            iHotInformationApi.request(pi);
        }
        List<HotPicture.DataEntity> list = new ArrayList<>();
        pictures.addAll(list);
    }

    @Override
    public void showHotVideoDetail(VideoDetail videoDetail) {
        // A missing detail is ignored silently, and nothing plays.
        if (videoDetail == null || videoDetail.getData() == null) {
            return;
        }
        url = videoDetail.getData().getSoonUrl();
        // On Wi-Fi the video plays at once; otherwise initNetDialog asks first.
        if (NetUtils.isWifi()) {
            playViedo();
        } else {
            initNetDialog();
        }
    }

    @Override
    public void showHotVideoDetailError(Throwable throwable) {

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Pull-to-refresh is enabled only while the app bar offset is 0.
        srlParent.setEnabled(i == 0);
    }


    @Override
    public void onPause() {
        // Pauses the inline video and the adapter's indicator before the fragment leaves the
        // foreground. onPageEnd pairs with the onPageStart call in onResume.
        pauseVideo();
        adapter.onPauseIndicator();
        adapter.changeVideoState();
        super.onPause();
        MobclickAgent.onPageEnd(getActivity().getClass().getSimpleName());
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
