/*
 * Shows a star's detail page. On creation it reads the star id from the launching intent, wires
 * adapters and listeners, and then fires five requests: profile, products, video, images and film
 * information. Each result or error callback stores its data in a field and posts a message code
 * to the handler. The handler updates one section on the activity's looper thread, either
 * refilling the list shared with an adapter or hiding the section when its data is missing. The
 * page content stays hidden behind the loading view until the profile arrives. A profile error
 * shows a retry that repeats all five requests.
 */
package com.m1905.baike.module.star.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;
import com.m1905.baike.bean.HotFilm;
import com.m1905.baike.bean.StarImage;
import com.m1905.baike.bean.StarInfo;
import com.m1905.baike.bean.StarProducts;
import com.m1905.baike.bean.StarVideo;
import com.m1905.baike.module.film.detail.activity.CaseNewsActivity;
import com.m1905.baike.module.film.detail.activity.DetailActivity;
import com.m1905.baike.module.film.detail.adapter.DetailInfoAdapter;
import com.m1905.baike.module.film.detail.api.FilmInformationApi;
import com.m1905.baike.module.film.detail.iml.IFilmformationView;
import com.m1905.baike.module.player.activity.VideoPlayerActivity;
import com.m1905.baike.module.star.adapter.AwardAdapter;
import com.m1905.baike.module.star.adapter.ImageAdapter;
import com.m1905.baike.module.star.adapter.ProductsAdpter;
import com.m1905.baike.module.star.api.StarApi;
import com.m1905.baike.module.star.api.StarImageApi;
import com.m1905.baike.module.star.api.StarProductsApi;
import com.m1905.baike.module.star.api.StarVideoApi;
import com.m1905.baike.module.star.impl.IStarImageView;
import com.m1905.baike.module.star.impl.IStarInfoView;
import com.m1905.baike.module.star.impl.IStarProductsView;
import com.m1905.baike.module.star.impl.IStarVideoView;
import com.m1905.baike.util.ImageUtils;
import com.m1905.baike.util.StatusBarUtil;
import com.m1905.baike.util.UmengUtils;
import com.m1905.baike.view.LoadView;
import com.m1905.baike.widget.CircleImageView;
import com.m1905.baike.widget.TitleBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;

/**
 * The API objects are constructed with this activity, so their results arrive through the show and
 * error callbacks at the bottom of the class.
 */
public class StarDetailAct extends BaseActivity
        implements IFilmformationView, IStarImageView, IStarInfoView,
        IStarProductsView, IStarVideoView, LoadView.OnRetryListener {
    /**
     * ButterKnife.bind fills the fields marked with BindView in onCreate; before that call they
     * are null.
     */
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.iv_avator)
    CircleImageView ivAvator;
    @BindView(R.id.tv_name_chinese)
    TextView tvNameChinese;
    @BindView(R.id.tv_name_english)
    TextView tvNameEnglish;
    @BindView(R.id.tv_tag_1)
    TextView tvTag1;
    @BindView(R.id.tv_tag_2)
    TextView tvTag2;
    @BindView(R.id.prl_background)
    PercentRelativeLayout prlBackground;
    @BindView(R.id.pll_top_content)
    PercentLinearLayout pllTopContent;
    @BindView(R.id.titlebar_title)
    TitleBar mTitleBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_constellation)
    TextView tvConstellation;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_star_birthday)
    TextView tvStarBirthday;
    @BindView(R.id.tv_star_birthplace)
    TextView tvStarBirthplace;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.ivDescMore)
    ImageView ivDescMore;
    @BindView(R.id.rv_movies)
    RecyclerView rvMovies;
    @BindView(R.id.rv_awards)
    RecyclerView rvAwards;
    @BindView(R.id.vAward)
    RelativeLayout vAward;
    @BindView(R.id.lvLoading)
    LoadView lvLoading;
    @BindView(R.id.lltStarInfo)
    LinearLayout lltStarInfo;
    @BindView(R.id.lltDescription)
    LinearLayout lltDescription;
    @BindView(R.id.nScroll)
    NestedScrollView nScroll;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    /**
     * Message codes for the handler, each selecting one section to refresh; they only need to
     * differ from one another.
     */
    private static final int NOTIFY_INFO = 0xb;
    private static final int NOTIFY_PRODUCT = 0x16;
    private static final int NOTIFY_VIDEO = 33;
    private static final int NOTIFY_IMAGE = 44;
    private static final int NOTIFY_CASE = 55;

    private StarApi starApi;
    private StarProductsApi productsApi;
    private StarVideoApi starVideoApi;
    private StarImageApi starImageApi;
    /**
     * Read from the "starid" extra, sent with every request and forwarded to each follow-up
     * screen.
     */
    String starId;
    /**
     * Set by showInfoView and null until the profile arrives. The collapsed title, the award and
     * products screens, and two click cases all read the name or content from it.
     */
    StarInfo.DataEntity starInfo;
    StarProducts.DataEntity filmEntity;
    /**
     * The same list instance is handed to productsAdpter, so it is refilled in place and followed
     * by notifyDataSetChanged rather than replaced.
     */
    ArrayList<StarProducts.DataEntity.FilmEntity> products;
    ProductsAdpter productsAdpter;
    StarVideo.DataEntity videoDataEntity;
    StarImage.DataEntity imagetEntity;
    /**
     * Shared with imageAdapter and passed whole to the image viewer, so its contents at click time
     * are what the viewer receives.
     */
    ArrayList<StarImage.DataEntity.PhotoEntity> images;
    ImageAdapter imageAdapter;
    /**
     * Taken from the server's getCount(), not from the list length. It is shown in tvImageNumber
     * and passed to the viewer as "size".
     */
    int size;
    ArrayList<StarInfo.DataEntity.AwardEntity.ListEntity> awards;
    /**
     * The first entry of the video list, handed to imageAdapter; it stays null when no video has
     * arrived.
     */
    StarVideo.DataEntity.ListEntity video = null;
    private AwardAdapter awardAdapter;
    @BindView(R.id.vImageMore)
    LinearLayout vImageMore;
    @BindView(R.id.tvImageNumber)
    TextView tvImageNumber;
    @BindView(R.id.vVideoMore)
    LinearLayout vVideoMore;
    @BindView(R.id.tvVideoNumber)
    TextView tvVideoNumber;
    @BindView(R.id.vVideoImage)
    LinearLayout vVideoImage;
    @BindView(R.id.rv_information)
    RecyclerView rvInformation;
    private FilmInformationApi filmInformationApi;
    HotFilm filmInformation;
    ArrayList<HotFilm.DataEntity> hotFilms;
    DetailInfoAdapter detailInfoAdapter;
    @BindView(R.id.lltCaseMore)
    LinearLayout lltCaseMore;
    @BindView(R.id.lltcase)
    LinearLayout lltcase;
    /**
     * Created on the thread that constructs the activity, so handleMessage runs there. Each case
     * reads the field its callback set. An error callback posts the same code without setting that
     * field, so the case sees the last stored value (null on a first load) and hides its section.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case NOTIFY_INFO:
                    notifyInfoView();
                    break;
                // A null result or a missing film list hides the whole products block instead of
                // leaving an empty row.
                case NOTIFY_PRODUCT:
                    if (filmEntity != null && filmEntity.getFilm() != null) {
                        products.clear();
                        products.addAll(filmEntity.getFilm());
                        productsAdpter.notifyDataSetChanged();
                    } else {
                        lltProduct.setVisibility(View.GONE);
                    }
                    break;
                case NOTIFY_VIDEO:
                    // Only the first video is shown inline; the count text shows the total from
                    // getCount(). For example, a list of 1 with a count of 12 shows "12".
                    if (videoDataEntity != null && videoDataEntity.getList() != null && videoDataEntity.getList().size() > 0) {
                        video = videoDataEntity.getList().get(0);
                        imageAdapter.setVideoView(video);
                        tvVideoNumber.setText(videoDataEntity.getCount() + "");
                        vVideoMore.setVisibility(View.VISIBLE);
                        imageAdapter.notifyDataSetChanged();
                    } else {
                        // Clearing the adapter's video keeps a stale entry from an earlier load
                        // from staying visible.
                        imageAdapter.setVideoView(null);
                        vVideoMore.setVisibility(View.GONE);
                    }
                    // Recomputed after both the video and image results, so the container ends up
                    // visible when either "more" row is visible, whichever result arrives last.
                    if (vVideoMore.getVisibility() == View.VISIBLE || vImageMore.getVisibility() == View.VISIBLE) {
                        vVideoImage.setVisibility(View.VISIBLE);
                    } else {
                        vVideoImage.setVisibility(View.GONE);
                    }
                    break;
                case NOTIFY_IMAGE:
                    if (imagetEntity != null && imagetEntity.getPhoto() != null && imagetEntity.getPhoto().size() > 0) {
                        // Refills the list shared with imageAdapter and with the image viewer
                        // intent. It is cleared first.
                        images.clear();
                        images.addAll(imagetEntity.getPhoto());
                        imageAdapter.notifyDataSetChanged();
                        // The count shown here can differ from the number of photos in images; the
                        // viewer receives both.
                        size = imagetEntity.getCount();
                        tvImageNumber.setText(size + "");
                        vImageMore.setVisibility(View.VISIBLE);
                    } else {
                        vImageMore.setVisibility(View.GONE);
                    }
                    if (vVideoMore.getVisibility() == View.VISIBLE || vImageMore.getVisibility() == View.VISIBLE) {
                        vVideoImage.setVisibility(View.VISIBLE);
                    } else {
                        vVideoImage.setVisibility(View.GONE);
                    }
                    break;
                case NOTIFY_CASE:
                    // An empty data list hides the section exactly as a failed request does.
                    if (filmInformation != null && !filmInformation.getData().isEmpty()) {
                        hotFilms.clear();
                        hotFilms.addAll(filmInformation.getData());
                        detailInfoAdapter.notifyDataSetChanged();
                        lltcase.setVisibility(View.VISIBLE);
                        // Resets the scroll position to the top after the list grows.
                        nScroll.scrollTo(0, 0);
                    } else {
                        lltcase.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };
    @BindView(R.id.lltProduct)
    LinearLayout lltProduct;

    /**
     * The order matters. The layout must be inflated before bind, bind must run before initBase
     * touches bound views, and starId must be read before request sends it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarColor(this, R.color.black_semi_transparent);
        setContentView(R.layout.activity_staar_detail);
        ButterKnife.bind(this);
        setTitleBar(R.id.titlebar_title);
        setSupportActionBar(((Toolbar) findViewById(R.id.toolbar)));
        initParams();
        initBase();
        request();
    }

    /**
     * A missing extra leaves starId null, which is then passed unchanged to every request.
     */
    private void initParams() {
        Intent intent = getIntent();
        starId = intent.getStringExtra("starid");
    }

    /**
     * Shared display options for the avatar. A placeholder appears while loading, for an empty URI
     * and on failure; images are cached in memory and on disk; RGB_565 stores each pixel in 2
     * bytes instead of 4.
     */
    private DisplayImageOptions options;

    private void initBase() {
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.pre_load)
                .showImageForEmptyUri(R.drawable.pre_load)
                .showImageOnFail(R.drawable.pre_load)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .build();
        starApi = new StarApi(this);
        productsApi = new StarProductsApi(this);
        this.filmInformationApi = new FilmInformationApi(this, 2);
        products = new ArrayList<>();
        productsAdpter = new ProductsAdpter(products);
        rvMovies.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvMovies.setItemAnimator(new DefaultItemAnimator());
        // Turned off so this list does not dispatch nested scroll events to the enclosing nScroll.
        // The image and award lists below do the same.
        rvMovies.setNestedScrollingEnabled(false);
        rvMovies.setAdapter(productsAdpter);
        // The "more" item passes the star id and the name from the loaded profile to the full
        // products list.
        productsAdpter.setOnMoreListener(new ProductsAdpter.OnMoreListener() {
            @Override
            public void onMoreClick() {
                UmengUtils.onEvent_Character_Detail_Review_Representative();
                Intent intent = new Intent(StarDetailAct.this, ProductsAct.class);
                intent.putExtra("starid", starId);
                intent.putExtra("starname", starInfo.getInfo().getName());
                startActivity(intent);
            }
        });
        starVideoApi = new StarVideoApi(this);
        starImageApi = new StarImageApi(this);
        images = new ArrayList<>();
        imageAdapter = new ImageAdapter(null, images);
        rvImage.setAdapter(imageAdapter);
        rvImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvImage.setItemAnimator(new DefaultItemAnimator());
        rvImage.setNestedScrollingEnabled(false);
        // The video id is sent under the "url" key, together with the title.
        imageAdapter.setOnVideoClickListener(new ImageAdapter.OnVideoClickListener() {
            @Override
            public void onVideoClick(StarVideo.DataEntity.ListEntity listEntity) {
                UmengUtils.onEvent_Character_Detail_Short_Video_Click();
                Intent intent = new Intent(StarDetailAct.this, VideoPlayerActivity.class);
                intent.putExtra("url", listEntity.getVideoid());
                intent.putExtra("title", listEntity.getTitle());
                startActivity(intent);
            }

        });
        // Passes the tapped index, the server total, the whole current photo list and the star id.
        // The ArrayList goes in as a Serializable extra, so each PhotoEntity is serialized into
        // the intent.
        imageAdapter.setOnImageClickListener(new ImageAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(StarImage.DataEntity.PhotoEntity entity, int index) {
                UmengUtils.onEvent_Character_Detail_Image_Click();
                Intent intent = new Intent(StarDetailAct.this, SingleImageAct.class);
                intent.putExtra("pi", 1);
                intent.putExtra("index", index);
                intent.putExtra("size", size);
                intent.putExtra("data", images);
                intent.putExtra("starid", starId);
                intent.putExtra("from", "fragment");
                startActivity(intent);
            }
        });
        awards = new ArrayList<>();
        awardAdapter = new AwardAdapter(awards);
        rvAwards.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvAwards.setNestedScrollingEnabled(false);
        rvAwards.setItemAnimator(new DefaultItemAnimator());
        rvAwards.setAdapter(awardAdapter);
        // Any award item opens the full award screen with the entire loaded award list and the
        // star name.
        awardAdapter.setOnItemClickLister(new AwardAdapter.OnItemClickLister() {
            @Override
            public void onItemClick() {
                Intent intent = new Intent(StarDetailAct.this, StarAwardActivity.class);
                intent.putExtra("data", awards);
                intent.putExtra("name", starInfo.getInfo().getName());
                startActivity(intent);
            }
        });
        //案例
        hotFilms = new ArrayList<>();
        detailInfoAdapter = new DetailInfoAdapter(hotFilms, 2);
        rvInformation.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvInformation.setItemAnimator(new DefaultItemAnimator());
        // Fixed size lets the list skip re-measuring itself when only item contents change.
        rvInformation.setHasFixedSize(true);
        rvInformation.setNestedScrollingEnabled(false);
        rvInformation.setAdapter(detailInfoAdapter);
        // The retry on the loading view leads to onRetry, which repeats every request.
        lvLoading.setOnRetryListener(this);
        // Offsets are 0 when the bar is fully expanded and fall to minus getTotalScrollRange()
        // when it is collapsed. For example, with a range of 300, i = -300 counts as collapsed and
        // i = -150 as idle.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Starts null, so the first offset event applies its title and icon whatever the state
            // is. After that, an update runs only when the state changes.
            private State state;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (i == 0) {
                    if (state != State.EXPANDED) {
                        setContentTitle("");
                        setNavIcon(R.drawable.selector_btn_back_white);
                    }
                    state = State.EXPANDED;
                } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    if (state != State.COLLAPSED) {
                        setContentTitle(starInfo.getInfo().getName());
                        setNavIcon(R.drawable.selector_btn_back_pink);
                    }
                    state = State.COLLAPSED;
                } else {
                    // Idle clears only the title, so the pink icon set on collapse stays until the
                    // bar is fully expanded again.
                    if (state != State.IDLE) {
                        setContentTitle("");
                    }
                    state = State.IDLE;
                }
            }
        });
        // A product tap opens the film detail screen, passing the movie id as a string plus the
        // title.
        productsAdpter.setOnProductsListener(new ProductsAdpter.OnProductsListener() {
            @Override
            public void onProductsClick(StarProducts.DataEntity.FilmEntity products) {
                UmengUtils.onEvent_Character_Detail_Representative_Click();
                Intent intent = new Intent(StarDetailAct.this, DetailActivity.class);
                intent.putExtra("arg.id", String.valueOf(products.getMovieid()));
                intent.putExtra("arg.title", products.getTitle());
                startActivity(intent);
            }
        });
    }

    /**
     * Called from the handler. The page content is revealed only when the info block exists, so a
     * profile without it leaves the loading view up. Awards are checked separately and filled even
     * if info is absent.
     */
    final void notifyInfoView() {
        if (starInfo != null && starInfo.getInfo() != null) {
            showResult();
            StarInfo.DataEntity.InfoEntity info = starInfo.getInfo();
            // An empty image path hides the avatar rather than showing the loading placeholder.
            if (TextUtils.isEmpty(info.getImg())) {
                ivAvator.setVisibility(View.GONE);
            } else {
                ImageLoader.getInstance().displayImage(ImageUtils.getFilmUriString(info.getImg()), ivAvator, options);
            }
            ivBackground.setBackgroundResource(R.drawable.landscape);
            tvNameChinese.setText(info.getName());
            tvNameEnglish.setText(info.getForeignname());
            // The vocation text is split on single spaces. "Actor Director" gives two tags; "Actor
            // Director Writer" also shows only its first two.
            String[] tag = info.getVocation().split(" ");
            if (tag.length == 1) {
                tvTag2.setVisibility(View.GONE);
                tvTag1.setText(tag[0]);
            } else if (tag.length > 1) {
                tvTag1.setText(tag[0]);
                tvTag2.setText(tag[1]);
            } else {
                tvTag1.setVisibility(View.GONE);
                tvTag2.setVisibility(View.GONE);
            }
            tvSex.setText(info.getGender());
            tvConstellation.setText(info.getConstellation());
            // A single tag shows as is; two or more join the first two, giving "Actor/Director"
            // for the example above.
            tvType.setText(tag.length == 1 ? tag[0] : tag[0] + "/" + tag[1]);
            // An all-zero date is treated the same as an empty one and shows nothing.
            if (info.getBirthday().isEmpty() || info.getBirthday().equals("0000-00-00")) {
                tvStarBirthday.setText("");
            } else {
                tvStarBirthday.setText(info.getBirthday());
            }
            tvStarBirthplace.setText("出生于" + info.getNationality());
            if (TextUtils.isEmpty(info.getContent())) {
                lltDescription.setVisibility(View.GONE);
            } else {
                lltDescription.setVisibility(View.VISIBLE);
            }
            // Removes any earlier cap first, because getLineCount counts only laid-out lines.
            // Without this, a reload after a collapse would always measure at most 3 lines.
            tvDescription.setMaxLines(Integer.MAX_VALUE);
            tvDescription.setText(info.getContent());
            // Deferred until after layout, when getLineCount reflects the new text. Text longer
            // than 3 lines is collapsed to 3, with the expand icon shown in its unselected state.
            tvDescription.post(new Runnable() {
                @Override
                public void run() {
                    if (tvDescription.getLineCount() > 3) {
                        tvDescription.setMaxLines(3);
                        ivDescMore.setSelected(false);
                        ivDescMore.setVisibility(View.VISIBLE);
                    } else {
                        tvDescription.setMaxLines(Integer.MAX_VALUE);
                        ivDescMore.setVisibility(View.GONE);
                    }
                }
            });
        }
        if (starInfo != null && starInfo.getAward() != null) {
            notifyAwardView();
        }
    }

    /**
     * The caller has already checked that starInfo and its award block are non-null; an empty
     * award list hides the award section.
     */
    private void notifyAwardView() {
        if (starInfo.getAward().getList() != null && starInfo.getAward().getList().size() > 0) {
            awards.clear();
            awards.addAll(starInfo.getAward().getList());
            awardAdapter.notifyDataSetChanged();
        } else {
            vAward.setVisibility(View.GONE);
        }

    }

    /**
     * Hides the content and shows the loading state, then fires all five requests at once. Results
     * may arrive in any order, because each one only updates its own section.
     */
    private void request() {
        showLoding();
        lvLoading.setStatus(LoadView.LoadStatus.LOADING).show();
        starApi.request(starId);
        productsApi.request(starId, 1, 10);
        starVideoApi.request(starId, 1, 1);
        starImageApi.request(starId, 1, 9);
        filmInformationApi.request(starId, 1);
    }


    /**
     * Ends the profile API's subscription after the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        starApi.unsubscribe();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with MobclickAgent.onResume below so the analytics session is paused and resumed
        // with the screen.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Hides the header and scroll content; the loading view stays as set by the caller.
     */
    private void showLoding() {
        pllTopContent.setVisibility(View.GONE);
        nScroll.setVisibility(View.GONE);
    }

    /**
     * Runs once the profile is shown: the loading view is hidden and both content areas appear.
     */
    private void showResult() {
        lvLoading.hide();
        pllTopContent.setVisibility(View.VISIBLE);
        nScroll.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the error in the loading view; tapping it retries.
     */
    @Override
    public void showInfoError(Throwable e) {
        // Only a profile failure reaches the loading view; the other error callbacks just hide
        // their own sections.
        lvLoading.setStatus(LoadView.LoadStatus.ERROR)
                .setError(getString(R.string.error_common))
                .setDescription(getString(R.string.error_server))
                .show();
    }

    /**
     * The binder wires five views here through debounced listeners. The first two cases read from
     * starInfo; the other three pass only the star id.
     */
    @Override
    @OnClick({R.id.lltStarInfo, R.id.lltDescription,
            R.id.vVideoMore, R.id.vImageMore, R.id.lltCaseMore})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lltStarInfo:
                // Passes the whole info object under "info", with a "from" tag for the receiving
                // screen.
                startActivity(new Intent(StarDetailAct.this, InfoAct.class)
                        .putExtra("info", starInfo.getInfo())
                        .putExtra("from", "star.info"));
                break;
            case R.id.lltDescription:
                Intent intent = new Intent(StarDetailAct.this, ProfileAct.class);
                intent.putExtra("content", starInfo.getInfo().getContent());
                startActivity(intent);
                break;
            case R.id.vVideoMore:
                startActivity(new Intent(StarDetailAct.this, VideoAct.class).putExtra("starid", starId));
                break;
            case R.id.vImageMore:
                startActivity(new Intent(StarDetailAct.this, ImageAct.class).putExtra("starid", starId));
                break;
            case R.id.lltCaseMore:
                startActivity(new Intent(StarDetailAct.this, CaseNewsActivity.class).putExtra("starid", starId));
                break;
        }
    }

    @Override
    public void onRetry() {
        // Also repeats requests that already succeeded. Each section clears its list before
        // refilling, so entries do not duplicate.
        request();
    }

    /**
     * Stores the result and defers all view work to the handler, so the callback thread never
     * touches views.
     */
    @Override
    public void showInfoView(StarInfo.DataEntity info) {
        this.starInfo = info;
        handler.sendEmptyMessage(NOTIFY_INFO);
    }

    @Override
    public void showProdustsView(StarProducts.DataEntity filmEntity) {
        this.filmEntity = filmEntity;
        handler.sendEmptyMessage(NOTIFY_PRODUCT);
    }

    /**
     * No data is stored, so the handler hides the products block unless a previous result is still
     * held.
     */
    @Override
    public void showProductsErrorView(Throwable e) {
        handler.sendEmptyMessage(NOTIFY_PRODUCT);
    }

    @Override
    public void showVideoView(StarVideo.DataEntity videoDataEntities) {
        this.videoDataEntity = videoDataEntities;
        handler.sendEmptyMessage(NOTIFY_VIDEO);
    }

    @Override
    public void showVideoErrorView(Throwable e) {
        // Like the other error callbacks, it reuses the success code and leaves the field
        // unchanged.
        handler.sendEmptyMessage(NOTIFY_VIDEO);
    }

    @Override
    public void showImgView(StarImage.DataEntity imagetEntity) {
        this.imagetEntity = imagetEntity;
        handler.sendEmptyMessage(NOTIFY_IMAGE);
    }

    @Override
    public void showImgErrorView(Throwable e) {
        handler.sendEmptyMessage(NOTIFY_IMAGE);
    }

    @Override
    public void showFilmInformation(HotFilm filmInformations) {
        this.filmInformation = filmInformations;
        handler.sendEmptyMessage(NOTIFY_CASE);
    }

    @Override
    public void showFilmInformationError(Throwable e) {
        handler.sendEmptyMessage(NOTIFY_CASE);
    }

    /**
     * The last app bar state the offset listener applied, used to skip repeated title and icon
     * updates.
     */
    enum State {EXPANDED, COLLAPSED, IDLE}
}
