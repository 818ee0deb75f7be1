/*
 * Shows search results for a keyword: a header row with the first matching star, a list of
 * matching films, and a load view that stands in while loading or after a failure. The keyword
 * arrives through the arguments at creation or later from the hosting activity through
 * onNewResults(Bundle). Each path clears the list, shows the loading state and asks the results
 * API, which answers through showResults or showResultsError. The star header is built by hand and
 * added as a list header, so list positions run one ahead of adapter indexes. Taps open a star or
 * film detail screen.
 */
package com.m1905.baike.module.search.content;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseFragment;
import com.m1905.baike.bean.ResultSearch;
import com.m1905.baike.module.film.detail.activity.DetailActivity;
import com.m1905.baike.module.search.activity.SearchActivity;
import com.m1905.baike.module.search.adapter.ResultsAdapter;
import com.m1905.baike.module.search.api.ResultsApi;
import com.m1905.baike.module.search.impl.IResultsView;
import com.m1905.baike.module.star.activity.StarDetailAct;
import com.m1905.baike.util.ImageUtils;
import com.m1905.baike.util.NetUtils;
import com.m1905.baike.util.UmengUtils;
import com.m1905.baike.view.LoadView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ResultsFragment extends BaseFragment implements SearchActivity.OnResultsListener, IResultsView,
        LoadView.OnRetryListener {

    public static final String ARG_KEYWORD = "arg.keyword";

    /**
     * Created in the constructor with this fragment as its view, so responses come back through
     * showResults and showResultsError.
     */
    private ResultsApi resultsApi;

    private String keyword;

    /**
     * Backing list shared with resultsAdapter; it is cleared and refilled in place and never
     * replaced, so the adapter always sees the same list.
     */
    private List<ResultSearch.DataBean.MovieBean> results;

    /**
     * Total shown in the results title; taken from the response and raised by one when a star
     * header is present.
     */
    private long count;

    @BindView(R.id.lyt_search_results)
    ListView lvResults;

    @BindView(R.id.lyt_search_load)
    LoadView lvLoading;

    ResultsAdapter resultsAdapter;

    /**
     * Star row inside the list header; hidden when the response has no star, and its clicks do
     * nothing while star is null.
     */
    View mStarView;

    ImageView ivStarImg;

    TextView tvStarTitle;

    TextView tvStarFlag;

    TextView tvStarGender;

    TextView tvStarBirthday;

    TextView tvStarNationality;

    TextView tvStarConstellation;

    TextView tvResultsTitle;

    /**
     * First star of the latest response, or null when it had none.
     */
    ResultSearch.DataBean.StarBean star;

    private DisplayImageOptions options;

    public ResultsFragment() {
        init();
    }

    /**
     * Runs from the constructor, so these objects exist before onCreate and onCreateView use them.
     */
    private void init() {
        resultsApi = new ResultsApi(this);
        results = new ArrayList<>();
        resultsAdapter = new ResultsAdapter(results);
        // Loading, empty-URI and failure states all show the same drawable; RGB_565 uses two bytes
        // per pixel instead of the four of ARGB_8888.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loading).showImageForEmptyUri(R.drawable.loading).showImageOnFail
                (R.drawable.loading).cacheInMemory(true).cacheOnDisk
                (true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(true).build();
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ResultsFragment.
     */
    public static ResultsFragment newInstance(Bundle args) {
        ResultsFragment fragment = new ResultsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ResultsFragment.
     */
    public static ResultsFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        args.putString(ARG_KEYWORD, keyword);
        return newInstance(args);
    }

    /**
     * The view must already exist, since this writes to lvResults and lvLoading. Clearing and
     * notifying before the request keeps the old films from showing while the new search runs.
     */
    private void onNewResults(String keyword) {
        this.keyword = keyword;

        results.clear();
        resultsAdapter.notifyDataSetChanged();
        lvResults.setVisibility(View.GONE);
        lvLoading.setStatus(LoadView.LoadStatus.LOADING).show();
        resultsApi.requestResults(keyword);

    }


    final void toActorDetailActivity(String starId) {
        startActivity(new Intent(getContext(), StarDetailAct.class).putExtra("starid", starId));
    }


    final void toFilmDetailActivity(String movie_id, String movie_title) {
        startActivity(new Intent(getContext(),
                DetailActivity.class).putExtra("arg.id", movie_id)
                .putExtra("arg.title", movie_title));
    }

    /**
     * Called only from showResults after star and count are set. With a star, count grows by one
     * to include it, e.g. a response count of 12 plus a star shows 13; without a star only the
     * star row is hidden and the title still updates.
     */
    private void updateResultsTop() {
        if (star == null) {
            mStarView.setVisibility(View.GONE);
        } else {
            count += 1;
            ImageLoader.getInstance().displayImage(ImageUtils.getUriString(star.getImg
                            (), 153,
                    202), ivStarImg,
                    options);

            tvStarTitle.setText(star.getName());
            // Only the first space-separated vocation is shown. split with a negative limit keeps
            // empty elements, so index 0 exists even for an empty or all-space string.
            String[] vocations = star.getVocation().split(" ", -1);
            tvStarFlag.setText(vocations[0]);
            tvStarGender.setText(star.getGender());

            // An empty birthday and the all-zero date string are both treated as unknown, hiding
            // the row instead of showing a placeholder.
            if (!"0000-00-00".equals(star.getBirthday()) &&
                    !TextUtils.isEmpty(star.getBirthday())) {
                tvStarBirthday.setVisibility(View.VISIBLE);
                tvStarBirthday.setText(star.getBirthday());
            } else {
                tvStarBirthday.setVisibility(View.GONE);
            }
            tvStarNationality.setText(star.getNationality());
            tvStarConstellation.setText(star.getConstellation());

            mStarView.setVisibility(View.VISIBLE);
        }

        tvResultsTitle.setText(String.format(getContext().getResources().getString(R.string
                .format_search_results_title), count));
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
        // Arguments are absent when the fragment is built without newInstance; keyword then stays
        // null and the first request is sent with null.
        if (getArguments() != null) {
            keyword = getArguments().getString(ARG_KEYWORD);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search_results, container, false);
        ButterKnife.bind(this, view);

        // Inflated without a parent because the ListView adopts it as a header; the star fields
        // are looked up here since they live in this header, not in the bound layout.
        View headerView = inflater.inflate(R.layout.item_search_star, null);
        tvResultsTitle = (TextView) headerView.findViewById(R.id.tv_results_title);
        mStarView = headerView.findViewById(R.id.lyt_star_item);
        mStarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (star != null)
                    toActorDetailActivity(star.getStarid());
            }
        });

        ivStarImg = (ImageView) headerView.findViewById(R.id.iv_star_img);
        tvStarTitle = (TextView) headerView.findViewById(R.id.tv_star_title);
        tvStarFlag = (TextView) headerView.findViewById(R.id.tv_star_flag);
        tvStarGender = (TextView) headerView.findViewById(R.id.tv_star_gender);
        tvStarBirthday = (TextView) headerView.findViewById(R.id.tv_star_birthday);
        tvStarNationality = (TextView) headerView.findViewById(R.id.tv_star_nationality);
        tvStarConstellation = (TextView) headerView.findViewById(R.id.tv_star_constellation);

        // The header is added before setAdapter, which older ListView versions require.
        lvResults.addHeaderView(headerView);
        lvResults.setAdapter(resultsAdapter);
        lvResults.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the star header
                if(position > 0) {
                    UmengUtils.onEvent_Celluloide_Search_Click();
                    // Position 3, for example, maps to adapter item 2.
                    ResultSearch.DataBean.MovieBean movieBean  = resultsAdapter.getItem(position - 1);
                    toFilmDetailActivity(movieBean.getMovieid(), movieBean.getTitle());
                }
            }
        });
        lvLoading.setOnRetryListener(this);

        // Runs on every view creation, so returning from the back stack searches again for the
        // stored keyword.
        onNewResults(keyword);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Unsubscribed before the views go away, since both result callbacks write to views bound
        // in onCreateView.
        resultsApi.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void onNewResults(Bundle args) {
        // Bundles without the keyword key are ignored and the current results stay in place.
        if (args != null && args.containsKey(ARG_KEYWORD)) {
            onNewResults(args.getString(ARG_KEYWORD));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page tracking pairs this end with the start in onResume, both under the class's simple
        // name.
        MobclickAgent.onPageEnd(ResultsFragment.class.getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(ResultsFragment.class.getSimpleName
                ());
    }

    @Override
    public void onRetry() {
        // Uses the last requested keyword, so a retry repeats the search that failed.
        onNewResults(keyword);
    }

    @Override
    public void showResults(ResultSearch resultSearch) {
        // A null response, missing data, or empty star and film lists together shows the search
        // error; a response with only a star or only films still counts as results.
        if (resultSearch == null || resultSearch.getData() == null ||
                (resultSearch.getData().getStar()
                        .isEmpty() && resultSearch.getData().getMovie().isEmpty() )) {
            lvResults.setVisibility(View.GONE);
            lvLoading.setStatus(LoadView.LoadStatus.ERROR).setError(getString
                    (R.string.error_search)).show();
        } else {
            count = resultSearch.getData().getCount();
            // Only the first star is kept for the header.
            if (resultSearch.getData().getStar().isEmpty())
                star = null;
            else
                star = resultSearch.getData().getStar().get(0);
            updateResultsTop();

            // The film list is refilled in place and the adapter notified, then the list replaces
            // the load view.
            results.clear();
            results.addAll(resultSearch.getData().getMovie());
            resultsAdapter.notifyDataSetChanged();

            lvResults.setVisibility(View.VISIBLE);
            lvLoading.hide();
        }
    }

    @Override
    public void showResultsError(Throwable e) {
        lvResults.setVisibility(View.GONE);

        String error;
        // Connectivity is checked when the failure arrives to choose between the server and
        // network messages; the thrown error itself is not used.
        if (NetUtils.isConnected()) {
            error = getString(R.string.error_server);
        } else {
            error = getString(R.string.error_network);
        }
        lvLoading.setStatus(LoadView.LoadStatus.ERROR)
                .setError(error)
                .setDescription(getString(R.string.error_description_view_refresh)).show();
    }
}
