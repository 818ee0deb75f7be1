/*
 * Builds the library screen from three independent requests: focus pictures, top films and top
 * stars. The APIs, lists and adapters are created once in the constructor, and each adapter keeps
 * a reference to its list. onCreateView attaches the adapters to a ViewPager and two horizontal
 * RecyclerViews, then calls onRetry to fire all three requests. Each success callback refills its
 * list in place and notifies its adapter. Any error switches the shared LoadView to an error state
 * and sets loadFailed, which stops showTopFilm from hiding that view.
 */
package com.m1905.baike.module.main.library.content;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseFragment;
import com.m1905.baike.bean.TopFilm;
import com.m1905.baike.bean.TopPicture;
import com.m1905.baike.bean.TopStar;
import com.m1905.baike.module.film.detail.activity.DetailActivity;
import com.m1905.baike.module.main.library.adapter.TopFilmAdapter;
import com.m1905.baike.module.main.library.adapter.TopPictureAdapter;
import com.m1905.baike.module.main.library.adapter.TopStarAdapter;
import com.m1905.baike.module.main.library.api.TopFilmApi;
import com.m1905.baike.module.main.library.api.TopPictureApi;
import com.m1905.baike.module.main.library.api.TopStarApi;
import com.m1905.baike.module.main.library.impl.ITopFilmView;
import com.m1905.baike.module.main.library.impl.ITopPictureView;
import com.m1905.baike.module.main.library.impl.ITopStarView;
import com.m1905.baike.module.search.activity.SearchActivity;
import com.m1905.baike.module.star.activity.StarDetailAct;
import com.m1905.baike.util.NetUtils;
import com.m1905.baike.util.UmengUtils;
import com.m1905.baike.view.LoadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 影库：焦点图、热门影片、热门影人，顶部进入搜索
 */
public class LibraryFragment extends BaseFragment implements ITopFilmView, ITopStarView, ITopPictureView,
        TopFilmAdapter.OnFilmClickListener, TopStarAdapter.OnStarClickListener, LoadView.OnRetryListener,
        View.OnClickListener {

    private TopFilmApi topFilmApi;
    private TopStarApi topStarApi;
    private TopPictureApi topPictureApi;
    private List<TopFilm.DataBean> films;
    private List<TopStar.DataBean> stars;
    private List<TopPicture.DataBean> pictures;
    TopFilmAdapter topFilmAdapter;
    TopStarAdapter topStarAdapter;
    TopPictureAdapter topPictureAdapter;
    LoadView lvLoading;
    /**
     * Set by any of the three error callbacks and cleared by onRetry; only showTopFilm reads it.
     */
    private boolean loadFailed;

    public LibraryFragment() {
        // Runs at construction, before any view exists, so the APIs, lists and adapters outlive
        // view teardown and are reused when onCreateView runs again.
        init();
    }

    private void init() {
        topFilmApi = new TopFilmApi(this);
        topStarApi = new TopStarApi(this);
        topPictureApi = new TopPictureApi(this);
        films = new ArrayList<>();
        stars = new ArrayList<>();
        pictures = new ArrayList<>();
        topFilmAdapter = new TopFilmAdapter(films);
        topFilmAdapter.setOnFilmClickListener(this);
        topStarAdapter = new TopStarAdapter(stars);
        topStarAdapter.setOnStarClickListener(this);
        topPictureAdapter = new TopPictureAdapter(pictures);
    }

    public static LibraryFragment newInstance() {
        return new LibraryFragment();
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(getContext(), SearchActivity.class));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_library, container, false);
        // Tapping the search bar reaches onClick, which opens the search screen.
        view.findViewById(R.id.tv_library_search).setOnClickListener(this);
        ((ViewPager) view.findViewById(R.id.vp_top_pictures)).setAdapter(topPictureAdapter);
        RecyclerView rvFilms = (RecyclerView) view.findViewById(R.id.rv_top_films);
        rvFilms.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvFilms.setAdapter(topFilmAdapter);
        RecyclerView rvStars = (RecyclerView) view.findViewById(R.id.rv_top_stars);
        rvStars.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvStars.setAdapter(topStarAdapter);
        lvLoading = (LoadView) view.findViewById(R.id.lyt_library_load);
        lvLoading.setOnRetryListener(this);
        // Every new view starts a fresh load; lvLoading must already be assigned here because
        // onRetry shows it.
        onRetry();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing stops pending callbacks from refreshing this fragment's views after they
        // are torn down.
        topFilmApi.unsubscribe();
        topStarApi.unsubscribe();
        topPictureApi.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void onFilmClick(TopFilm.DataBean filmData) {
        UmengUtils.onEvent_Celluloide_Recom_Film_Click();
        // The movie id and title travel as extras under the keys "arg.id" and "arg.title".
        startActivity(new Intent(getContext(), DetailActivity.class).putExtra("arg.id", filmData.getMovieid())
                .putExtra("arg.title", filmData.getTitle()));
    }

    @Override
    public void onStarClick(TopStar.DataBean starData) {
        UmengUtils.onEvent_Celluloide_Recom_Character_Click();
        // The star id is passed under the key "starid".
        startActivity(new Intent(getContext(), StarDetailAct.class).putExtra("starid", starData.getStarid()));
    }

    /**
     * 三个榜单一起重新加载
     */
    @Override
    public void onRetry() {
        // Cleared before the new requests so a failure from the previous round does not stop this
        // round's film result from hiding the loading view.
        loadFailed = false;
        lvLoading.setStatus(LoadView.LoadStatus.LOADING).show();
        topPictureApi.request();
        topFilmApi.request();
        topStarApi.request();
    }

    private void showError() {
        loadFailed = true;
        // The message depends on connectivity: a server error when a network is present, a network
        // error otherwise.
        String error = NetUtils.isConnected() ? getString(R.string.error_server) : getString(R.string.error_network);
        lvLoading.setStatus(LoadView.LoadStatus.ERROR).setError(error)
                .setDescription(getString(R.string.error_description_view_refresh)).show();
    }

    @Override
    public void showTopFilmError(Throwable e) {
        showError();
    }

    @Override
    public void showTopFilm(TopFilm topFilm) {
        // The list is shared with the adapter, so it is emptied and refilled in place rather than
        // replaced.
        films.clear();
        films.addAll(topFilm.getData());
        topFilmAdapter.notifyDataSetChanged();
        // Only the film result hides the loading view. For example, if the picture request fails
        // first and the film result arrives later, the error view stays.
        if (!loadFailed) {
            lvLoading.hide();
        }
    }

    @Override
    public void showTopPictureError(Throwable e) {
        showError();
    }

    @Override
    public void showTopPicture(TopPicture topPicture) {
        pictures.clear();
        pictures.addAll(topPicture.getData());
        // Unlike showTopFilm, this leaves the loading view unchanged.
        topPictureAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTopStarError(Throwable e) {
        showError();
    }

    @Override
    public void showTopStar(TopStar topStar) {
        stars.clear();
        stars.addAll(topStar.getData());
        topStarAdapter.notifyDataSetChanged();
    }
}
