/*
 * Shows a paged list of entries for one movie or star, fetched through FilmInformationApi, which
 * answers through the IFilmformationView callbacks. The page number lives in pi. Pull-to-refresh
 * resets pi to 1, and a push or scrolling to the bottom advances it; each change calls request().
 * Every answer stops both swipe indicators. initBase must run before request, since it sets id and
 * the API object.
 */
package com.m1905.baike.module.film.detail.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;
import com.m1905.baike.bean.HotFilm;
import com.m1905.baike.module.film.detail.adapter.DetailInfoAdapter;
import com.m1905.baike.module.film.detail.api.FilmInformationApi;
import com.m1905.baike.module.film.detail.iml.IFilmformationView;
import com.m1905.baike.module.main.hot.listener.OnRcvScrollListener;
import com.m1905.baike.module.main.hot.widget.SuperSwipeRefreshLayout;
import com.m1905.baike.view.LoadView;
import com.m1905.baike.widget.TitleBar;

import java.util.ArrayList;

public class CaseNewsActivity extends BaseActivity implements IFilmformationView, SuperSwipeRefreshLayout.OnPullRefreshListener, SuperSwipeRefreshLayout.OnPushLoadMoreListener {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.rv_case)
    RecyclerView rvCase;
    @BindView(R.id.srl_parent)
    SuperSwipeRefreshLayout srlParent;
    @BindView(R.id.lv_loading)
    LoadView lvLoading;
    private FilmInformationApi filmInformationApi;
    private String id;
    private DetailInfoAdapter detailInfoAdapter;
    private ArrayList<HotFilm.DataEntity> list;
    /**
     * Page index sent with each request, starting at 1, and never below 1, because the error path
     * decrements it only when it is above 1.
     */
    private int pi = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_news);
        ButterKnife.bind(this);
        initBase();
        request();
        // The loading view stays up until an error or a non-empty page calls showResult.
        lvLoading.setStatus(LoadView.LoadStatus.LOADING).show();
    }

    private void initBase() {
        // A "movieid" extra selects mode 1 with that id, and anything else falls back to the
        // "starid" extra with mode 2.
        if (getIntent().getExtras().containsKey("movieid")) {
            id = getIntent().getStringExtra("movieid");
            filmInformationApi = new FilmInformationApi(this, 1);
        } else {
            id = getIntent().getStringExtra("starid");
            filmInformationApi = new FilmInformationApi(this, 2);
        }
        list = new ArrayList<>();
        detailInfoAdapter = new DetailInfoAdapter(list, 1);
        srlParent.setOnPullRefreshListener(this);
        srlParent.setOnPushLoadMoreListener(this);
        srlParent.setRefreshing(false);
        srlParent.setLoadMore(false);
        srlParent.setHeaderView(LayoutInflater.from(srlParent.getContext()).inflate(R.layout.refresh_head, null));
        srlParent.setFooterView(LayoutInflater.from(srlParent.getContext()).inflate(R.layout.load_more_footer, null));
        rvCase.setItemAnimator(new DefaultItemAnimator());
        rvCase.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        OnRcvScrollListener listener = new OnRcvScrollListener() {
            @Override
            public void onBottom() {
                super.onBottom();
                // Loading more starts only while ismLoadMore is false, so repeated bottom events
                // do not stack requests.
                if (!srlParent.ismLoadMore()) {
                    srlParent.loadMorePro();
                }
            }
        };
        rvCase.setOnScrollListener(listener);
        listener.setSsrl(srlParent);
        rvCase.setAdapter(detailInfoAdapter);
    }

    @Override
    public void onRefresh() {
        // The list itself is cleared only once page 1 comes back, not here.
        pi = 1;
        request();
    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void onPullEnable(boolean enable) {

    }

    @Override
    public void onLoadMore() {
        // The page advances before the request, for example from 3 to 4, and an error steps it
        // back to 3.
        pi++;
        request();
    }

    @Override
    public void onPushDistance(int distance) {

    }

    @Override
    public void onPushEnable(boolean enable) {

    }

    private void request() {
        filmInformationApi.request(id, pi);
    }

    @Override
    public void showFilmInformationError(Throwable throwable) {
        // Undoes the step from onLoadMore so that the next load-more asks for the same page again.
        if (pi > 1) {
            pi--;
        }
        srlParent.setRefreshing(false);
        srlParent.setLoadMore(false);
        showResult();
    }

    @Override
    public void showFilmInformation(HotFilm filmMedia) {
        srlParent.setRefreshing(false);
        srlParent.setLoadMore(false);
        // A null or empty page returns before showResult, so on the first load the loading view
        // stays visible, and pi is not rolled back.
        if (filmMedia == null || filmMedia.getData().isEmpty()) {
            return;
        }
        showResult();
        // Page 1 drops the earlier entries before the new data goes to the adapter.
        if (pi == 1) {
            list.clear();
        }
        detailInfoAdapter.setData(filmMedia.getData());
    }

    private void showResult() {
        lvLoading.hide();
        srlParent.setVisibility(View.VISIBLE);
    }

    private void showLoding() {
        srlParent.setVisibility(View.GONE);
    }

    @OnClick(R.id.lv_loading)
    public void onClick() {
    }
}
