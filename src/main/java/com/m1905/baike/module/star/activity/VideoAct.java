/*
 * Activity that lists short videos for either a star or a film, depending on which extra the
 * launching intent carries. onCreate binds the views, sets up the swipe layout, list and adapter
 * in initBase, hides the content behind a loading indicator and requests the first page.
 * Pull-to-refresh resets the page to 1, while load-more or reaching the list bottom advances it.
 * Results come back through the two showVideoView overloads, which replace the list on page 1 and
 * append on later pages; showVideoErrorView steps the page back.
 */
package com.m1905.baike.module.star.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;
import com.m1905.baike.bean.FilmVideoList;
import com.m1905.baike.bean.FilmVideoList;
import com.m1905.baike.bean.StarVideo;
import com.m1905.baike.bean.StarVideo;
import com.m1905.baike.module.film.detail.api.FilmVideoListApi;
import com.m1905.baike.module.film.detail.iml.IFilmVideoListView;
import com.m1905.baike.module.main.hot.activity.HotVideoDetailActivity;
import com.m1905.baike.module.main.hot.listener.OnRcvScrollListener;
import com.m1905.baike.module.main.hot.widget.SuperSwipeRefreshLayout;
import com.m1905.baike.module.main.hot.widget.SuperSwipeRefreshLayout;
import com.m1905.baike.module.main.hot.widget.SuperSwipeRefreshLayout;
import com.m1905.baike.module.player.activity.VideoPlayerActivity;
import com.m1905.baike.module.star.adapter.VideoAdapter;
import com.m1905.baike.module.star.api.StarVideoApi;
import com.m1905.baike.module.star.impl.IStarVideoView;
import com.m1905.baike.util.UmengUtils;
import com.m1905.baike.view.LoadView;
import com.m1905.baike.view.LoadView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class VideoAct extends BaseActivity implements IFilmVideoListView, SuperSwipeRefreshLayout.OnPullRefreshListener,
        SuperSwipeRefreshLayout.OnPushLoadMoreListener, IStarVideoView {

    /**
     * VideoAdapter compares tag with the literal 2, so these values must not change.
     */
    public static final int TAG_FILM = 1;
    public static final int TAG_STAR = 2;

    @BindView(R.id.rvVideo)
    RecyclerView rvVideo;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.srlParent)
    SuperSwipeRefreshLayout srlParent;
    @BindView(R.id.lvLoading)
    LoadView lvLoading;
    @BindView(R.id.rltCount)
    RelativeLayout rltCount;

    /**
     * Current 1-based page; the showVideoView overloads read it to choose between clearing and
     * appending, so it must be set before each request.
     */
    private int index = 1;
    /**
     * Both lists are created once and handed to the adapter; they are cleared and refilled in
     * place, so the adapter keeps the same instances.
     */
    private ArrayList<StarVideo.DataEntity.ListEntity> starVideos;
    private ArrayList<FilmVideoList.VideoEntity.DetailEntity> filmVideos;

    private VideoAdapter videoAdapter;
    private StarVideoApi starVideoApi;
    private FilmVideoListApi filmVideoListApi;
    /**
     * Set once in initBase; it selects the API in request and the analytics event on image clicks.
     */
    int tag;
    /**
     * Only one of movieid and starid is set, depending on tag.
     */
    private String movieid;
    private String starid;

    /**
     * Must run after ButterKnife.bind because it uses the bound views. If the extras contain the
     * starid key, star mode wins even when movieid is also present; getExtras must not return null
     * here.
     */
    private void initBase() {
        if (getIntent().getExtras().containsKey("starid")) {
            starid = getIntent().getStringExtra("starid");
            tag = TAG_STAR;
        } else {
            movieid = getIntent().getStringExtra("movieid");
            tag = TAG_FILM;
        }
        // Both APIs are created in either mode, with this activity as their result callback.
        starVideoApi = new StarVideoApi(this);
        filmVideoListApi = new FilmVideoListApi(this);
        starVideos = new ArrayList<>();
        filmVideos = new ArrayList<>();

        srlParent.setOnPullRefreshListener(this);
        srlParent.setOnPushLoadMoreListener(this);
        // Starts with neither indicator active.
        srlParent.setRefreshing(false);
        srlParent.setLoadMore(false);
        srlParent.setHeaderView(LayoutInflater.from(srlParent.getContext()).inflate(R.layout.include_refresh_header, null));
        srlParent.setFooterView(LayoutInflater.from(srlParent.getContext()).inflate(R.layout.include_refresh_footer, null));
        rvVideo.setItemAnimator(new DefaultItemAnimator());
        rvVideo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Reaching the list bottom triggers load-more only when none is already running, so
        // scrolling does not stack page requests.
        OnRcvScrollListener listener = new OnRcvScrollListener() {
            @Override
            public void onBottom() {
                super.onBottom();
                if (!srlParent.ismLoadMore()) {
                    srlParent.loadMorePro();
                }
            }
        };
        rvVideo.setOnScrollListener(listener);
        listener.setSsrl(srlParent);
        // The adapter receives both lists, and tag tells it which mode is active.
        videoAdapter = new VideoAdapter(starVideos, filmVideos);
        videoAdapter.setTag(tag);
        videoAdapter.setOnImgClickListener(new VideoAdapter.OnImgClickListener() {
            @Override
            public void onImgClickListner(String url, String title) {
                // Film and star modes log different analytics events; both then open the player
                // with the clicked url and title.
                if (tag == TAG_FILM) {
                    UmengUtils.onEvent_Film_Detail_Short_Video_Click();
                } else if (tag == TAG_STAR) {
                    UmengUtils.onEvent_Character_Detail_Short_Video_Click();
                }
                Intent intent = new Intent(VideoAct.this, VideoPlayerActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                startActivity(intent);
            }
        });
        videoAdapter.setOnTitleClickListener(new VideoAdapter.OnTitleClickListener() {
            @Override
            public void onTitleClick(String id, String type) {
                // Title clicks open the detail screen with the item's id and type and log no
                // analytics event.
                Intent intent = new Intent(VideoAct.this, HotVideoDetailActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
        rvVideo.setAdapter(videoAdapter);
    }


    /**
     * The page size is fixed at 10, and index is passed as the page number.
     */
    private void request(int index) {
        if (tag == TAG_STAR) {
            starVideoApi.request(starid, index, 10);
        } else {
            filmVideoListApi.request(movieid, index, 10);
        }
    }

    /**
     * Hides the list and count; the loading view itself is shown separately in onCreate.
     */
    private void showLoding() {
        rvVideo.setVisibility(View.GONE);
        rltCount.setVisibility(View.GONE);
    }

    /**
     * Reverses showLoding; it runs on any result with a non-null list and on error.
     */
    private void showResult() {
        lvLoading.hide();
        rvVideo.setVisibility(View.VISIBLE);
        rltCount.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        // Binding must come before initBase, which dereferences the bound fields.
        ButterKnife.bind(this);
        initBase();
        showLoding();
        lvLoading.setStatus(LoadView.LoadStatus.LOADING).show();
        // index is still 1 here, so the first result replaces the empty list.
        request(index);
    }

    @OnClick(R.id.lvLoading)
    public void onClick() {

    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next showVideoView clear the list before adding.
        index = 1;
        request(index);
    }

    @Override
    public void onPullEnable(boolean enable) {

    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void onLoadMore() {
        // The page number advances before the request and is stepped back if the request fails.
        index++;
        request(index);
    }

    @Override
    public void onPushEnable(boolean enable) {

    }

    @Override
    public void onPushDistance(int distance) {

    }

    @Override
    public void showVideoView(StarVideo.DataEntity entity) {
        srlParent.setRefreshing(false);
        srlParent.setLoadMore(false);
        if (entity != null && entity.getList() != null) {
            showResult();
            if (entity.getCount() != 0) {
                tvCount.setText("共计" + entity.getCount() + "个视频");
            }

            if (index == 1) {
                starVideos.clear();
            }
            starVideos.addAll(entity.getList());
            videoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showVideoErrorView(Throwable throwable) {
        // Stops the indicators, steps back a failed page and shows the content so a pull can retry.
        srlParent.setRefreshing(false);
        srlParent.setLoadMore(false);
        // Page 1 is never stepped back, so index stays at least 1.
        if (index > 1) {
            index--;
        }
        showResult();
    }

    @Override
    public void showVideoView(FilmVideoList.VideoEntity entity) {
        srlParent.setRefreshing(false);
        srlParent.setLoadMore(false);
        if (entity != null && entity.getList() != null) {
            showResult();
            if (entity.getCount() != 0) {
                tvCount.setText("共计" + entity.getCount() + "个视频");
            }

            if (index == 1) {
                filmVideos.clear();
            }
            filmVideos.addAll(entity.getList());
            videoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with MobclickAgent.onPause so that Umeng analytics records this screen's session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
