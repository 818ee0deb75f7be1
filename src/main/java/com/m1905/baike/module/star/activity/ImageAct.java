/*
 * Shows a paged photo wall for either a star or a film; the source is chosen by whether the
 * launching intent carries a starid extra. Pages come from StarImageApi or FilmPicListApi, which
 * call back into the matching showImgView or into showImgErrorView. Results go into starImages or
 * filmImages, and both lists are given to one Image2Adapter whose tag selects which list it shows.
 * index tracks the page through pull-to-refresh, load-more and the return from SingleImageAct,
 * which is sent the current list and page and sends back a list and page. onCreate must bind views
 * and run initBase before the first request.
 */
package com.m1905.baike.module.star.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;
import com.m1905.baike.bean.FilmPicList;
import com.m1905.baike.bean.ImageBean;
import com.m1905.baike.bean.StarImage;
import com.m1905.baike.module.film.detail.api.FilmPicListApi;
import com.m1905.baike.module.film.detail.iml.IFilmPicListView;
import com.m1905.baike.module.main.hot.widget.SuperSwipeRefreshLayout;
import com.m1905.baike.module.star.adapter.Image2Adapter;
import com.m1905.baike.module.star.api.StarImageApi;
import com.m1905.baike.module.star.impl.IStarImageView;
import com.m1905.baike.util.UmengUtils;
import com.m1905.baike.view.LoadView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 相片墙
 */
public class ImageAct extends BaseActivity implements IFilmPicListView, SuperSwipeRefreshLayout.OnPullRefreshListener,
        SuperSwipeRefreshLayout.OnPushLoadMoreListener, IStarImageView {

    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.rlt_count)
    RelativeLayout rltCount;

    @BindView(R.id.gv_image)
    GridView gvImage;

    @BindView(R.id.lvLoading)
    LoadView lvLoading;

    @BindView(R.id.srlParent)
    SuperSwipeRefreshLayout srlParent;

    private StarImageApi starImageApi;
    private FilmPicListApi filmPicListApi;
    /**
     * Both lists are created once in initBase and handed to Image2Adapter. Every later update
     * clears and refills these same instances, then calls notifyDataSetChanged.
     */
    ArrayList<StarImage.DataEntity.PhotoEntity> starImages;
    ArrayList<ImageBean> filmImages;
    private Image2Adapter image2Adapter;

    /**
     * Each tag serves as both the source marker and the request code for SingleImageAct, so
     * onActivityResult can tell which list to restore.
     */
    public static final int TAG_STAR = 1;
    public static final int TAG_FILM = 2;

    int tag;//全部相片来源：1.星人，2.电影
    /**
     * 1-based page last loaded. It resets to 1 on refresh at the top, grows on load-more, and
     * follows the next page "pi" returned from SingleImageAct.
     */
    int index = 1;//请求页码
    /**
     * Holds the last nonzero total count from a response and is passed to SingleImageAct; a count
     * of 0 leaves it unchanged.
     */
    int size;//全部相片数量
    String starid = "";//星人id
    String movieid = "";//电影id

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        ButterKnife.bind(this);
        // initBase must run before request, because it sets tag and creates the API objects that
        // request uses.
        initBase();
        // The grid and the count bar stay hidden until a response or an error calls showResult.
        showLoding();
        lvLoading.setStatus(LoadView.LoadStatus.LOADING).show();
        request(1);
    }

    /**
     * 初始化基本数据
     */
    private void initBase() {
        // Requires the launching intent to carry extras. The presence of the starid key, even with
        // a null value, selects the star source; otherwise movieid is read and may be null.
        if (getIntent().getExtras().containsKey("starid")) {
            starid = getIntent().getStringExtra("starid");
            tag = TAG_STAR;
        } else {
            movieid = getIntent().getStringExtra("movieid");
            tag = TAG_FILM;
        }
        starImageApi = new StarImageApi(this);
        filmPicListApi = new FilmPicListApi(this);

        starImages = new ArrayList<>();
        filmImages = new ArrayList<>();

        srlParent.setOnPullRefreshListener(this);
        srlParent.setOnPushLoadMoreListener(this);

        srlParent.setRefreshing(false);
        srlParent.setLoadMore(false);
        srlParent.setHeaderView(LayoutInflater.from(srlParent.getContext())
                .inflate(R.layout.include_refresh_header, null));
        srlParent.setFooterView(LayoutInflater.from(srlParent.getContext())
                .inflate(R.layout.include_refresh_footer, null));
        srlParent.setTargetScrollWithLayout(true);

        gvImage.setOnScrollListener(new AbsListView.OnScrollListener() {
            private boolean isLastOne;

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // isLastOne holds when the final item is on screen; for example, first visible 30
                // plus 15 visible equals 45 total. An empty grid never counts. Pull-to-refresh
                // stays enabled only while item 0 is the first visible item.
                isLastOne = totalItemCount > 0 && (firstVisibleItem + visibleItemCount == totalItemCount);
                srlParent.setEnabled(gvImage.getFirstVisiblePosition() == 0);
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Load-more starts only when scrolling has stopped at the end and no load is
                // running, so repeated idle events at the bottom do not stack page requests.
                if (isLastOne && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !srlParent.ismLoadMore()) {
                    srlParent.loadMorePro();
                }
            }
        });

        image2Adapter = new Image2Adapter(starImages, filmImages);
        image2Adapter.setTag(tag);
        gvImage.setAdapter(image2Adapter);
        image2Adapter.setOnItemClickListener(new Image2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if(tag == TAG_FILM){
                    UmengUtils.onEvent_Film_Detail_Image_Click();
                }else if(tag == TAG_STAR){
                    UmengUtils.onEvent_Character_Detail_Image_Click();
                }

                Intent intent = new Intent(ImageAct.this, SingleImageAct.class);
                // pi is the page last loaded, index is the tapped grid position, and data is the
                // whole list for the current source.
                intent.putExtra("pi", index);
                intent.putExtra("index", position);
                intent.putExtra("size", size);
                if (tag == TAG_STAR) {
                    intent.putExtra("data", starImages);
                    intent.putExtra("starid", starid);
                } else {
                    intent.putExtra("data", filmImages);
                    intent.putExtra("movieid", movieid);
                }
                startActivityForResult(intent, tag);
            }
        });
    }


    @OnClick({R.id.lvLoading})
    public void onClick() {

    }

    private void request(int page) {
        // Both sources use 15 per page, so page 3 covers items 31–45.
        if (tag == TAG_STAR) {
            starImageApi.request(starid, page, 15);
        } else {
            filmPicListApi.request(movieid, page, 15);
        }

    }

    @Override
    public void showImgView(StarImage.DataEntity dataEntity) {
        // The indicators are reset before the null check, so a null or empty response still stops
        // the spinners and leaves the list as it was.
        srlParent.setRefreshing(false);
        srlParent.setLoadMore(false);
        if (dataEntity != null && dataEntity.getPhoto() != null) {
            showResult();
            if (dataEntity.getCount() != 0) {
                tvCount.setText("共计" + dataEntity.getCount() + "张图片");
                size = dataEntity.getCount();
            }
            // Page 1 replaces the list and later pages append to it. After a refresh, 15 photos
            // replace the old ones; page 2 then adds 15 more, giving 30.
            if (index == 1) {
                starImages.clear();
            }
            starImages.addAll(dataEntity.getPhoto());
            image2Adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showImgView(FilmPicList.PicEntity data) {
        srlParent.setRefreshing(false);
        srlParent.setLoadMore(false);
        if (data != null && data.getList() != null) {
            showResult();
            if (data.getCount() != 0) {
                tvCount.setText("共计" + data.getCount() + "张图片");
                size = data.getCount();
            }
            if (index == 1) {
                filmImages.clear();
            }
            filmImages.addAll(data.getList());
            image2Adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showImgErrorView(Throwable ex) {
        // A failed load-more undoes the increment from onLoadMore, so the retry asks for the same
        // page. For example, index 3 fails and drops back to 2, and the next load-more requests 3
        // again. A failed refresh keeps index as it is.
        if (srlParent.ismLoadMore() && index > 1) {
            index--;
        }
        srlParent.setRefreshing(false);
        srlParent.setLoadMore(false);
        showResult();
    }

    @Override
    public void onPullEnable(boolean enable) {

    }

    @Override
    public void onRefresh() {
        // index resets only when the grid is at its first item, and then showImgView clears the
        // list; otherwise the current page is requested again and appended.
        if (gvImage.getFirstVisiblePosition() == 0) {
            index = 1;
        }
        request(index);
    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void onPushEnable(boolean enable) {

    }

    @Override
    public void onLoadMore() {
        // index advances before the request, and showImgErrorView takes it back if that page
        // fails.
        index++;
        request(index);
    }

    @Override
    public void onPushDistance(int distance) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause, so the analytics session spans the time
        // the screen is in the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 显示加载界面
     */
    private void showLoding() {
        gvImage.setVisibility(View.GONE);
        rltCount.setVisibility(View.GONE);
    }

    /**
     * 显示加载成功
     */
    private void showResult() {
        lvLoading.hide();
        gvImage.setVisibility(View.VISIBLE);
        rltCount.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code other than TAG_FILM restores the star list. The result intent must
        // carry a data list and the pi extra.
        if (requestCode == TAG_FILM) {
            filmImages.clear();
            ArrayList<ImageBean> datas = (ArrayList<ImageBean>) data.getExtras().get("data");
            filmImages.addAll(datas);
        } else {
            starImages.clear();
            ArrayList<StarImage.DataEntity.PhotoEntity> datas = (ArrayList<StarImage.DataEntity.PhotoEntity>) data.getExtras().get("data");
            starImages.addAll(datas);
        }
        // index becomes pi - 1, so the next load-more increments it back to pi. For example, pi 4
        // gives index 3, and load-more then requests page 4.
        index = data.getIntExtra("pi", 0) - 1;

        image2Adapter.notifyDataSetChanged();
    }

}
