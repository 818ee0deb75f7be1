/*
 * Lists all works of one star, loaded page by page from a products API, with pull-to-refresh and
 * push-to-load-more. onCreate reads the star id and name, wires the refresh layout, list and
 * adapter, hides the list, shows the loading view and requests page 1. Refresh resets index to 1,
 * and load-more increments it. The API answers through showProdustsView or showProductsErrorView.
 * Both stop the indicators and use the shared index to decide whether to replace films, append to
 * it, or step the page back.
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
import com.m1905.baike.bean.StarProducts;
import com.m1905.baike.bean.StarProducts;
import com.m1905.baike.module.film.detail.activity.DetailActivity;
import com.m1905.baike.module.main.hot.listener.OnRcvScrollListener;
import com.m1905.baike.module.main.hot.widget.SuperSwipeRefreshLayout;
import com.m1905.baike.module.main.hot.widget.SuperSwipeRefreshLayout;
import com.m1905.baike.module.main.hot.widget.SuperSwipeRefreshLayout;
import com.m1905.baike.module.star.adapter.ProductsMoreAdapter;
import com.m1905.baike.module.star.adapter.ProductsMoreAdapter;
import com.m1905.baike.module.star.api.StarProductsApi;
import com.m1905.baike.module.star.impl.IStarProductsView;
import com.m1905.baike.util.UmengUtils;
import com.m1905.baike.view.LoadView;
import com.m1905.baike.view.LoadView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * <p>描述：电影百科 - 演员 - 全部作品 页面显示内容<p/>
 */
public class ProductsAct extends BaseActivity implements SuperSwipeRefreshLayout.OnPullRefreshListener,
        SuperSwipeRefreshLayout.OnPushLoadMoreListener, IStarProductsView {

    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rlt_count)
    RelativeLayout rltCount;
    @BindView(R.id.rv_products)
    RecyclerView rvProducts;
    @BindView(R.id.lv_loading)
    LoadView lvLoading;
    @BindView(R.id.srl_parent)
    SuperSwipeRefreshLayout srlParent;

    /**
     * Both values are read once from the "starid" and "starname" extras; starid is sent with every
     * page request.
     */
    private String starid, starName;
    private StarProductsApi starProductsApi;
    /**
     * This is the page number of the latest request, starting at 1. Results and errors read it to
     * know which page they belong to, so it must change before request is called.
     */
    private int index = 1;
    /**
     * This is the list given to ProductsMoreAdapter. It is cleared and refilled in place and never
     * reassigned after initBase, so the adapter always sees the same list.
     */
    private ArrayList<StarProducts.DataEntity.FilmEntity> films;
    private ProductsMoreAdapter productsMoreAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acty_products);

        ButterKnife.bind(this);
        setTitleBar(R.id.title_bar);

        initBase();
        // The list and count row stay hidden until a non-empty result or an error calls
        // showResult.
        showLoding();
        lvLoading.setStatus(LoadView.LoadStatus.LOADING).show();
        request(index);
    }

    private void initBase() {
        starid = getIntent().getStringExtra("starid");
        starName = getIntent().getStringExtra("starname");
        StringBuilder stringBuilder = new StringBuilder();
        setContentTitle(stringBuilder.append(starName)
                .append("的全部作品").toString());

        starProductsApi = new StarProductsApi(this);

        films = new ArrayList<>();
        srlParent.setOnPullRefreshListener(this);
        srlParent.setOnPushLoadMoreListener(this);
        // Both indicators start off, and the first page loads behind the loading view instead.
        srlParent.setRefreshing(false);
        srlParent.setLoadMore(false);
        srlParent.setHeaderView(LayoutInflater.from(srlParent.getContext()).inflate(R.layout
                .ly_header, null));
        srlParent.setFooterView(LayoutInflater.from(srlParent.getContext()).inflate(R.layout
                .ly_footer, null));

        rvProducts.setItemAnimator(new DefaultItemAnimator());
        rvProducts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        OnRcvScrollListener onRcvScrollListener = new OnRcvScrollListener() {
            @Override
            public void onBottom() {
                super.onBottom();
                // loadMorePro is called only when srlParent reports no load-more already in
                // progress.
                if (!srlParent.ismLoadMore()) {
                    srlParent.loadMorePro();
                }
            }
        };
        rvProducts.setOnScrollListener(onRcvScrollListener);
        onRcvScrollListener.setSsrl(srlParent);
        productsMoreAdapter = new ProductsMoreAdapter(films);
        rvProducts.setAdapter(productsMoreAdapter);
        productsMoreAdapter.setOnItemClinkListener(new ProductsMoreAdapter.OnItemClinkListener() {
            @Override
            public void onItemClick(StarProducts.DataEntity.FilmEntity item) {
                //友盟事件
                UmengUtils.onEvent_Character_Detail_Representative_Click();

                Intent intent = new Intent(ProductsAct.this, DetailActivity.class);
                // The detail screen receives the movie id as a string, together with the title.
                intent.putExtra("arg.id", String.valueOf(item.getMovieid()));
                intent.putExtra("arg.title", item.getTitle());
                startActivity(intent);
            }
        });
    }

    private void request(int page) {
        // Each request asks for 15 items of the given page for this star.
        starProductsApi.request(starid, page, 15);
    }

    private void showLoding() {
        rvProducts.setVisibility(View.GONE);
        rltCount.setVisibility(View.GONE);
    }

    private void showResult() {
        lvLoading.hide();
        rvProducts.setVisibility(View.VISIBLE);
        rltCount.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the next result replace the list instead of appending to it.
        index = 1;
        request(index);
    }

    @Override
    public void onPullDistance(int distance) {

    }

    @Override
    public void onPullEnable(boolean enable) {

    }

    @Override
    public void onLoadMore() {
        // The index advances before the request; if the request fails, the error handler steps it
        // back.
        index++;
        request(index);
    }

    @Override
    public void onPushDistance(int distance) {

    }

    @Override
    public void onPushEnable(boolean enable) {

    }

    @Override
    public void showProdustsView(StarProducts.DataEntity productsEntity) {
        srlParent.setRefreshing(false);
        srlParent.setLoadMore(false);
        // A null result, a missing film list or an empty one changes nothing but the indicators,
        // so on a first empty page the loading view stays up.
        int count = 0;
        if (productsEntity != null) {
            if (productsEntity.getFilm() != null) {
                if (productsEntity.getFilm().size() > 0) {
                    showResult();
                    // A count of 0 leaves the previous label text; for a count of 12 the label
                    // reads 共有12部作品.
                    if (productsEntity.getCount() != 0) {
                        count = productsEntity.getCount();
                        StringBuilder stringBuilder = new StringBuilder();
                        tvCount.setText(stringBuilder.append("共有")
                                .append(count).append("部作品").toString());
                    }
                    // Page 1 replaces the rows, so a refresh does not duplicate them; later pages
                    // append.
                    if (index == 1) {
                        films.clear();
                    }
                    films.addAll(productsEntity.getFilm());
                    productsMoreAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void showProductsErrorView(Throwable e) {
        // A failure stops the indicators and steps the page index back so the same page is asked
        // for again. The rows are left as they were and shown, so a pull can retry.
        srlParent.setRefreshing(false);
        srlParent.setLoadMore(false);
        if (index > 1) {
            index--;
        }
        showResult();
    }

    @OnClick({R.id.lv_loading})
    public void onClick() {
    }
}
