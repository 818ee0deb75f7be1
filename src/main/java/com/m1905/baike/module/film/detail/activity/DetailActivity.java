/*
 * Shows a film's detail screen. onCreate binds the views, reads the film id and title from intent
 * extras, builds image options, two API clients and a three-tab pager, then issues the info
 * request followed by the video request. Results arrive through the IFilmView callbacks: showInfo
 * fills the header and passes actor and box-office data to the first pager page, and showVideo
 * sets the trailer backdrop. When the info request fails, the content is replaced by the LoadView
 * error state, whose retry re-runs only the info request. An app bar offset listener switches the
 * toolbar title and back icon between the expanded and collapsed layouts, and both API clients are
 * unsubscribed in onDestroy.
 */
package com.m1905.baike.module.film.detail.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;
import com.m1905.baike.base.BaseFragment2;
import com.m1905.baike.bean.FilmInfo;
import com.m1905.baike.bean.FilmVideo;
import com.m1905.baike.module.film.detail.adapter.DetailPagerAdapter;
import com.m1905.baike.module.film.detail.api.FilmApi;
import com.m1905.baike.module.film.detail.api.FilmVideoApi;
import com.m1905.baike.module.film.detail.content.CommentFragment;
import com.m1905.baike.module.film.detail.content.DetailFragment;
import com.m1905.baike.module.film.detail.content.InfoFragment;
import com.m1905.baike.module.film.detail.iml.IFilmView;
import com.m1905.baike.module.player.activity.VideoPlayerActivity;
import com.m1905.baike.util.ImageUtils;
import com.m1905.baike.util.NetUtils;
import com.m1905.baike.util.ScoreUtils;
import com.m1905.baike.util.StatusBarUtil;
import com.m1905.baike.util.UmengUtils;
import com.m1905.baike.view.LoadView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.List;

/**
 * 电影详情
 */
public class DetailActivity extends BaseActivity implements IFilmView, LoadView.OnRetryListener {

    /**
     * 电影id
     */
    public static final String ARG_ID = "arg.id";
    /**
     * 电影标题
     */
    public static final String ARG_TITLE = "arg.title";

    /**
     * All fields below are filled by ButterKnife.bind in onCreate, so nothing may touch them
     * before setContentView and bind have run.
     */
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_english_title)
    TextView tvEnglishTitle;
    @BindView(R.id.tv_showtime)
    TextView tvShowtime;
    @BindView(R.id.tv_area_time)
    TextView tvAreaTime;
    @BindView(R.id.tv_director)
    TextView tvDirector;
    @BindView(R.id.tv_stars)
    TextView tvStars;
    @BindView(R.id.tv_m_type)
    TextView tvMType;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.ivDescMore)
    ImageView ivDescMore;
    @BindView(R.id.pll_top_content)
    PercentLinearLayout pllTopContent;
    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;
    @BindView(R.id.v_line_1)
    View vLine1;
    @BindView(R.id.v_line_2)
    View vLine2;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.vr_detail)
    ViewPager vrDetail;
    @BindView(R.id.lv_loading)
    LoadView lvLoading;

    /**
     * id comes only from the ARG_ID extra. title starts from ARG_TITLE and is replaced by the
     * server title in updateInfo.
     */
    private String id;
    String title;

    // 电影详情
    private FilmApi filmApi;
    /**
     * options use the default_image drawable for the poster while it loads, when the URI is empty
     * or when loading fails. backgroundOptions fall back to a plain color for the backdrop.
     */
    private DisplayImageOptions options, backgroundOptions;
    private FilmInfo.Detail info;
    private FilmVideo.DataBean video;
    /**
     * Stays null until a trailer list with at least one entry arrives. The play click returns
     * early while it is null.
     */
    private FilmVideo.VideoBean videoBean;
    private DetailPagerAdapter detailAdapter;
    private FilmVideoApi videoApi;
    private int playMessageId; // 播放loading提示语

    /**
     * 基础设置
     */
    private void initBase() {
        // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888. resetViewBeforeLoading
        // clears a reused view before the placeholder appears.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_image)
                .showImageForEmptyUri(R.drawable.default_image)
                .showImageOnFail(R.drawable.default_image)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .build();
        backgroundOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.color.color_0)
                .showImageForEmptyUri(R.color.color_0)
                .showImageOnFail(R.color.color_0)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .build();
        // Both API clients are given this activity, which implements IFilmView's showInfo,
        // showVideo and error callbacks.
        filmApi = new FilmApi(this);
        detailAdapter = new DetailPagerAdapter(getSupportFragmentManager());
        videoApi = new FilmVideoApi(this);
    }

    /**
     * 参数设置
     */
    private void initParams() {
        // Missing extras leave id or title null, and they are passed on unchanged to the fragments
        // and requests.
        id = getIntent().getStringExtra(ARG_ID);
        title = getIntent().getStringExtra(ARG_TITLE);
    }

    /**
     * 界面设置
     */
    private void initView() {
        // The last state is remembered so that the title and icon change only on a transition, not
        // on every offset callback. Example with a scroll range of 400: offset 0 gives EXPANDED
        // (empty title, white back icon); offset -400 gives COLLAPSED (title shown, dark icon);
        // offset -150 gives IDLE, which clears the title and leaves the icon unchanged.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Starts as null, so the first callback always applies its branch.
            private DetailState state;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                if (offset == 0) {
                    if (state != DetailState.EXPANDED) { // 展开状态
                        setContentTitle("");
                        setNavIcon(R.drawable.ic_back_white);
                    }
                    state = DetailState.EXPANDED;
                } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
                    if (state != DetailState.COLLAPSED) { // 收起状态
                        setContentTitle(title);
                        setNavIcon(R.drawable.ic_back);
                    }
                    state = DetailState.COLLAPSED;
                } else { // 中间状态
                    if (state != DetailState.IDLE) {
                        setContentTitle("");
                    }
                    state = DetailState.IDLE;
                }
            }
        });
        lvLoading.setOnRetryListener(this);
        // The tab order matters: updateInfo assumes that index 0 is the synopsis page.
        // CommentFragment receives the title as it stands now, which is the intent extra, before
        // any server update.
        detailAdapter.addItem(getResources().getString(R.string.film_synopsis), InfoFragment.newInstance(id))
                .addItem(getResources().getString(R.string.film_picture_video), DetailFragment.newInstance(id))
                .addItem(getResources().getString(R.string.film_comment), CommentFragment.newInstance(id, title));
        vrDetail.setAdapter(detailAdapter);
        // With three pages, a limit of 3 keeps every page alive, so switching tabs never recreates
        // a fragment.
        vrDetail.setOffscreenPageLimit(3);
        tlTabs.setupWithViewPager(vrDetail);
    }

    /**
     * 请求数据
     */
    private void request() {
        // Used at startup and on retry, so it always resets to hidden content with the loading
        // indicator.
        hideContent();
        lvLoading.setStatus(LoadView.LoadStatus.LOADING).show();
        filmApi.request(id);
    }

    private void requestVideo() {
        // No loading UI is shown for the video request. A failure simply falls through to
        // updateVideo.
        playMessageId = R.string.bubble;
        videoApi.request(id);
    }

    /**
     * 隐藏Content
     */
    private void hideContent() {
        pllTopContent.setVisibility(View.GONE);
        tlTabs.setVisibility(View.GONE);
        vLine1.setVisibility(View.GONE);
        vLine2.setVisibility(View.GONE);
        vrDetail.setVisibility(View.GONE);
    }

    /**
     * 显示Content
     */
    private void showContent() {
        lvLoading.hide();
        pllTopContent.setVisibility(View.VISIBLE);
        tlTabs.setVisibility(View.VISIBLE);
        vLine1.setVisibility(View.VISIBLE);
        vLine2.setVisibility(View.VISIBLE);
        vrDetail.setVisibility(View.VISIBLE);
    }

    /**
     * 显示错误信息
     * <p>
     * 1.网络错误
     * 2.数据错误
     */
    private void showError(boolean isNetwork) {
        // With isNetwork true, the message is error_common when a connection exists and
        // error_network when it does not. With false, it is error_other. The description is always
        // error_server.
        hideContent();
        String error = "";
        if (isNetwork) { // 网络错误
            error = NetUtils.isConnected() ? getString(R.string.error_common)
                    : getString(R.string.error_network);
        } else { // 其他错误
            error = getString(R.string.error_other);
        }
        lvLoading.setStatus(LoadView.LoadStatus.ERROR)
                .setError(error)
                .setDescription(getString(R.string.error_server))
                .show();
    }

    /**
     * 更新详情
     */
    private void updateInfo() {
        // A null response or a missing InfoBean counts as a data error rather than a network
        // error.
        if (info == null || info.getInfo() == null) { // 服务器错误
            showError(false);
            return;
        }
        FilmInfo.Detail.InfoBean infoBean = info.getInfo();
        // The poster is requested at 223 by 294.
        String icon = ImageUtils.getUriString(infoBean.getThumb(), 223, 294);
        ImageLoader.getInstance().displayImage(icon, ivImg, options);
        // Overwriting title means the collapsed toolbar shows the server's title from now on.
        title = infoBean.getTitle();
        tvTitle.setText(infoBean.getTitle());
        // An empty score string hides the score view instead of showing a formatted blank.
        if (infoBean.getScore().isEmpty()) {
            tvScore.setVisibility(View.GONE);
        } else {
            tvScore.setVisibility(View.VISIBLE);
            tvScore.setText(ScoreUtils.format(infoBean.getScore()));
        }
        tvEnglishTitle.setText(infoBean.getForeignname());
        tvShowtime.setText(String.format(getResources().getString(R.string.film_showtime_clime),
                infoBean.getFruntime(), infoBean.getClime()));
        tvAreaTime.setText(String.format(getResources().getString(R.string.film_area_time),
                infoBean.getNationality(), infoBean.getTime()));
        tvDirector.setText(String.format(getResources().getString(R.string.film_synopsis_director),
                infoBean.getDirector()));
        tvStars.setText(String.format(getResources().getString(R.string.film_synopsis_stars),
                infoBean.getActor()));
        tvMType.setText(String.format(getResources().getString(R.string.film_synopsis_m_type),
                infoBean.getMtype()));
        // The instanceof guard means nothing is pushed if the first page does not implement
        // OnInfoUpdateListener.
        BaseFragment2 infoFragment = detailAdapter.getItem(0); // 第一个界面应该是简介界面
        if (infoFragment instanceof OnInfoUpdateListener) {
            OnInfoUpdateListener listener = (OnInfoUpdateListener) infoFragment;
            listener.onUpdate(info.getActor());
            listener.onUpdate(info.getBoxoffice());
        }
        // Content is made visible before the description is measured, so the TextView gets a real
        // layout.
        showContent();
        // The line limit is reset to unlimited so that the measured line count covers the full
        // text. post defers the check until after layout, when getLineCount is valid. Example: 5
        // lines are clipped to 3 and the unselected arrow is shown; 2 lines leave the arrow
        // hidden.
        tvDescription.setMaxLines(Integer.MAX_VALUE);
        tvDescription.setText(infoBean.getDescription());
        tvDescription.post(new Runnable() {
            @Override
            public void run() {
                if (tvDescription.getLineCount() > 3) {
                    tvDescription.setMaxLines(3); // 默认展示3行
                    ivDescMore.setSelected(false); // 展开状态设置为false
                    ivDescMore.setVisibility(View.VISIBLE); // 展开按钮显示
                } else {
                    tvDescription.setMaxLines(Integer.MAX_VALUE);
                    ivDescMore.setVisibility(View.GONE); // 展开按钮不显示
                }
            }
        });
    }

    /**
     * Play is hidden when there is no data, no advance video or an empty list. Otherwise the first
     * trailer becomes videoBean and its 720 by 374 thumbnail fills the backdrop.
     */
    private void updateVideo() {
        if (video == null || video.getAdvanceVideo() == null
                || video.getAdvanceVideo().getList().isEmpty()) {
            ivPlay.setVisibility(View.GONE);
        } else {
            videoBean = video.getAdvanceVideo().getList().get(0);
            String icon = ImageUtils.getUriString(videoBean.getThumb(), 720, 374);
            ImageLoader.getInstance().displayImage(icon, ivBackground, backgroundOptions);
        }
        BaseFragment2 infoFragment = detailAdapter.getItem(0); // 第一个界面应该是简介界面
        if (infoFragment instanceof OnInfoUpdateListener) {
            OnInfoUpdateListener listener = (OnInfoUpdateListener) infoFragment;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 状态栏透明
        if (!Build.BRAND.equalsIgnoreCase("htc") && !Build.BRAND.equalsIgnoreCase("HUAWEI")
                && !Build.BRAND.equalsIgnoreCase("Meizu")) {
            StatusBarUtil.transparencyBar(this);
            StatusBarUtil.setStatusBarColor(this, R.color.status_bar);
        }
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarColor(this, R.color.status_bar);
        // Order matters: bind must follow setContentView, initBase must create detailAdapter
        // before initView uses it, and initParams must set id and title before initView hands them
        // to the fragments.
        setContentView(R.layout.activity_detail);
        ButterKnife.bind(this);
        setTitleBar(R.id.title_bar);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        initBase();
        initParams();
        initView();
        request();
        requestVideo();
    }

    @Override
    protected void onDestroy() {
        // Both requests are cancelled before super.onDestroy, so no callback reaches the views
        // while the activity is being torn down.
        videoApi.unsubscribe();
        filmApi.unsubscribe();
        super.onDestroy();
    }

    @OnClick({R.id.rl_info, R.id.ll_info, R.id.iv_play, R.id.tv_description, R.id.ivDescMore})
    @Override
    public void onClick(View v) {
        // rl_info and ll_info open InfoActivity with the InfoBean, iv_play starts the trailer, and
        // the description or its arrow toggle the description's expansion.
        switch (v.getId()) {
            case R.id.rl_info:
            case R.id.ll_info: // 影片信息
                startActivity(new Intent(this, InfoActivity.class)
                        .putExtra("info", info.getInfo()));
                break;
            case R.id.iv_play: // 播放视频
                if (videoBean == null) { // 不播放
                    return;
                }
                UmengUtils.onEvent_Film_Detail_Trailer_Click(); // 预告片播放
                Intent intent = new Intent(this, VideoPlayerActivity.class);
                intent.putExtra("url", videoBean.getVideoid());
                intent.putExtra("title", videoBean.getTitle());
                startActivity(intent);
                break;
            case R.id.ivDescMore:
            case R.id.tv_description:
                // The toggle works only when the arrow is visible, which means the text exceeds 3
                // lines. A selected arrow means expanded, so selecting it again collapses the text
                // back to 3 lines.
                if (ivDescMore.getVisibility() == View.VISIBLE) { // 剧情简介展开
                    if (ivDescMore.isSelected()) {
                        tvDescription.setMaxLines(3);
                    } else {
                        tvDescription.setMaxLines(Integer.MAX_VALUE);
                    }
                    tvDescription.postInvalidate();
                    ivDescMore.setSelected(!ivDescMore.isSelected());
                }
                break;
            default:
        }
    }

    @Override
    public void onRetry() {
        request();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng session tracking needs onPause and onResume called in pairs.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void showInfo(FilmInfo.Detail info) {
        this.info = info;
        updateInfo();
    }

    @Override
    public void showInfoError(Throwable e) {
        showError(true);
    }

    @Override
    public void showVideo(FilmVideo.DataBean dataBean) {
        this.video = dataBean;
        updateVideo();
    }

    /**
     * A failure reuses whatever video was last stored, which is null on a first failure, so the
     * play button is hidden.
     */
    @Override
    public void showVideoError(Throwable e) {
        updateVideo();
    }

    /**
     * 信息更新监听器
     */
    public interface OnInfoUpdateListener {
        /**
         * 演员信息更新
         *
         * @param actorBeanList 演员信息
         */
        void onUpdate(List<FilmInfo.Detail.ActorBean> actorBeanList);

        /**
         * 票房信息更新
         *
         * @param boxofficeBean 票房信息
         */
        void onUpdate(FilmInfo.Detail.BoxofficeBean boxofficeBean);
    }
}
