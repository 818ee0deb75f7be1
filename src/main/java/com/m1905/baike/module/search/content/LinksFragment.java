/*
 * Shows search suggestions for a keyword. It requests them through LinksApi, lists them in a
 * ListView, and forwards a tapped suggestion's title to the host's OnSearchListener. Each new
 * keyword, whether it comes from the arguments, onNewLinks(Bundle) or a retry, clears the list,
 * shows the loading view and starts a request. LinksApi then calls showLinks or showLinksError,
 * which switch between the list and an error state. The API, backing list and adapter are created
 * in the constructor, and the adapter shares that list.
 */
package com.m1905.baike.module.search.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseFragment;
import com.m1905.baike.bean.LinkSearch;
import com.m1905.baike.module.search.activity.SearchActivity.OnLinksListener;
import com.m1905.baike.module.search.adapter.LinksAdapter;
import com.m1905.baike.module.search.api.LinksApi;
import com.m1905.baike.module.search.impl.ILinksView;
import com.m1905.baike.module.search.listener.OnSearchListener;
import com.m1905.baike.util.NetUtils;
import com.m1905.baike.util.UmengUtils;
import com.m1905.baike.view.LoadView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索建议
 */
public class LinksFragment extends BaseFragment implements OnLinksListener, ILinksView, LoadView.OnRetryListener {

    /**
     * Bundle key for the keyword, read in onCreate and in onNewLinks(Bundle).
     */
    public static final String ARG_KEYWORD = "arg.keyword";
    @BindView(R.id.lvLinks)
    ListView lvLinks;
    @BindView(R.id.lvLoading)
    LoadView lvLoading;
    /**
     * Assigned in onAttach only when the host context implements OnSearchListener; otherwise it
     * stays null.
     */
    OnSearchListener listener;
    private LinksApi linksApi;
    /**
     * The same instance the adapter was built with, so it is changed in place and each change is
     * followed by notifyDataSetChanged.
     */
    private List<LinkSearch.DataBean> links;
    LinksAdapter linksAdapter;
    private String keyword;

    public LinksFragment() {
        init();
    }

    private void init() {
        linksApi = new LinksApi(this);
        links = new ArrayList<>();
        linksAdapter = new LinksAdapter(links);
    }

    public static LinksFragment newInstance(Bundle args) {
        LinksFragment fragment = new LinksFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the keyword in the arguments Bundle so it is kept when the fragment is recreated.
     */
    public static LinksFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        args.putString(ARG_KEYWORD, keyword);
        return newInstance(args);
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
        if (context instanceof OnSearchListener) {
            listener = (OnSearchListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            keyword = getArguments().getString(ARG_KEYWORD);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_links, container, false);
        ButterKnife.bind(this, view);
        lvLinks.setAdapter(linksAdapter);
        lvLinks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                UmengUtils.onEvent_Celluloide_Search_Association_Click();

                // 搜索结果
                listener.onSearch(linksAdapter.getItem(position).getTitle());
            }
        });
        lvLoading.setOnRetryListener(this);
        // The first request is issued here, after binding, because onNewLinks touches both views;
        // keyword comes from the arguments read in onCreate.
        onNewLinks(keyword);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Cancels the pending request so no result reaches showLinks after the views are
        // destroyed.
        linksApi.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void onNewLinks(Bundle args) {
        // A null Bundle or one without ARG_KEYWORD leaves the current list and request unchanged.
        if (args != null && args.containsKey(ARG_KEYWORD)) {
            onNewLinks(args.getString(ARG_KEYWORD));
        }
    }

    private void onNewLinks(String keyword) {
        this.keyword = keyword;

        // Clearing before the request keeps old suggestions off screen while the new ones load.
        links.clear();
        linksAdapter.notifyDataSetChanged();

        lvLinks.setVisibility(View.GONE);
        lvLoading.setStatus(LoadView.LoadStatus.LOADING).show();

        UmengUtils.onEvent_Celluloide_Search_Button_Click();

        // The result arrives later on the main thread through showLinks or showLinksError.
        linksApi.requestLinks(keyword);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page span started in onResume, keyed by the same class name.
        MobclickAgent.onPageEnd(LinksFragment.class.getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(LinksFragment.class.getSimpleName());
    }

    @Override
    public void onRetry() {
        // Repeats the request with the keyword saved by the most recent onNewLinks call.
        onNewLinks(keyword);
    }

    @Override
    public void showLinks(LinkSearch data) {
        // A null response or an empty data list is shown as the error state with the
        // title_error_none text, not as an empty list.
        if (data != null && !data.getData().isEmpty()) {
            links.clear();
            links.addAll(data.getData());
            linksAdapter.notifyDataSetChanged();

            lvLinks.setVisibility(View.VISIBLE);
            lvLoading.hide();
        } else {
            lvLinks.setVisibility(View.GONE);
            lvLoading.setStatus(LoadView.LoadStatus.ERROR)
                    .setError(getString(R.string.title_error_none))
                    .show();
        }
    }

    @Override
    public void showLinksError(Throwable e) {
        lvLinks.setVisibility(View.GONE);

        // Picks the message by connectivity: when connected, the failure is reported as a timeout,
        // otherwise as no network.
        String error = NetUtils.isConnected() ? getString(R.string.title_error_network_timeout) : getString(R.string.title_error_network_none);
        String description = getString(R.string.title_description);
        lvLoading.setStatus(LoadView.LoadStatus.ERROR).setError(error).setDescription(description).show();
    }

}
