/*
 * Shows the user's recent search keywords from local storage, alongside a request for top searches
 * whose outcome only drives the load view. A collapsed list holds up to three records and an
 * expanded one up to ten. The action label under the list reads either show more or clear, and
 * onClick uses that label to decide which to do. New keywords from the activity are saved and the
 * list reloaded, and removing one record or all records reloads as well. Tapping a record hands
 * its keyword to the hosting activity's search listener.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.base.BaseFragment;
import com.m1905.baike.bean.RecordSearch;
import com.m1905.baike.bean.TopSearch;
import com.m1905.baike.module.search.activity.SearchActivity;
import com.m1905.baike.module.search.adapter.RecordsAdapter;
import com.m1905.baike.module.search.adapter.RecordsAdapter$OnRemoveListener;
import com.m1905.baike.module.search.api.TopsApi;
import com.m1905.baike.module.search.dao.SearchRecordDao;
import com.m1905.baike.module.search.impl.ITopsView;
import com.m1905.baike.module.search.listener.OnSearchListener;
import com.m1905.baike.util.NetUtils;
import com.m1905.baike.view.LoadView;
import com.m1905.baike.widget.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link BaseFragment} subclass.
 * Use the {@link TopsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TopsFragment extends BaseFragment implements SearchActivity.OnRecordsListener,
        RecordsAdapter$OnRemoveListener, ITopsView, LoadView.OnRetryListener {

    public static final String ARG_KEYWORD = "arg.keyword";

    /**
     * Built from the application instance because init runs in the constructor, before any context
     * is attached.
     */
    private SearchRecordDao recordDao;

    private TopsApi topsApi;

    private List<RecordSearch> records;

    @BindView(R.id.lyt_search_records)
    XListView lvRecords;

    @BindView(R.id.tv_records_action)
    TextView tvAction;

    @BindView(R.id.lyt_search_load)
    LoadView lvLoading;

    /**
     * Set to true by the show more action and never reset, so later reloads keep using the larger
     * limit.
     */
    private boolean isExpand;

    RecordsAdapter recordsAdapter;

    /**
     * Set in onAttach only when the host implements OnSearchListener.
     */
    OnSearchListener listener;

    public TopsFragment() {
        init();
    }

    /**
     * Picks the label from the shown and stored counts: more than three shown means expanded, so
     * clear; three or fewer stored means all are shown, so clear; otherwise, e.g. 3 shown of 7
     * stored, show more. An empty list hides both the list and the action.
     */
    private void checkRecordView() {
        int listSize = records.size();
        long dbSize = recordDao.getCount();
        if (listSize > 3) {
            tvAction.setText(R.string.action_clear);
        } else if (dbSize <= 3) {
            tvAction.setText(R.string.action_clear);
        } else {
            tvAction.setText(R.string.action_show_more);
        }

        if (listSize <= 0) {
            lvRecords.setVisibility(View.GONE);
            tvAction.setVisibility(View.GONE);
        } else {
            lvRecords.setVisibility(View.VISIBLE);
            tvAction.setVisibility(View.VISIBLE);
        }
    }

    private void init() {
        recordDao = new SearchRecordDao(BaseApplication.getInstance());
        topsApi = new TopsApi(this);
        records = new ArrayList<>();
        recordsAdapter = new RecordsAdapter(records, this);
    }

    /**
     * Always rebuilds from the store and then refreshes the label, so every change to the records
     * goes through here.
     */
    private void loadRecords() {
        records.clear();
        if (isExpand) {
            records.addAll(recordDao.queryTop(10));
        } else {
            records.addAll(recordDao.queryTop(3));
        }
        recordsAdapter.notifyDataSetChanged();
        checkRecordView();
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment TopsFragment.
     */
    public static TopsFragment newInstance() {
        TopsFragment fragment = new TopsFragment();
        return fragment;
    }

    /**
     * Saves before reloading so the new keyword is part of the query.
     */
    private void onNewRecord(String keyword) {
        recordDao.save(keyword);

        loadRecords();
    }

    private void removeAll() {
        recordDao.removeAll();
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

    @OnClick
    public void onClick() {
        // The visible label carries the state: show more expands, and any other label clears every
        // stored record; both then reload, and after a clear the empty list hides the action.
        if (getString(R.string.action_show_more).equals(tvAction.getText())) {
            isExpand = true;
        } else {
            removeAll();
        }
        loadRecords();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search_tops, container, false);
        ButterKnife.bind(this, view);

        lvRecords.setAdapter(recordsAdapter);
        lvRecords.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position is used directly as the adapter index; the host's listener runs the
                // search for the tapped keyword.
                listener.onSearch(recordsAdapter.getItem(position).getKeyword());
            }
        });
        lvLoading.setOnRetryListener(this);

        // Records come from local storage, so the load view is hidden; it shows again only when
        // the top searches fail.
        loadRecords();
        // Hidden right after the local load, so before the top searches answer the load view does
        // not cover the records.
        lvLoading.hide();
        topsApi.requestTops();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Unsubscribed with the view, since the tops callbacks write to the load view bound in
        // onCreateView.
        topsApi.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void onNewRecord(Bundle args) {
        // Bundles without the keyword key are ignored.
        if (args != null && args.containsKey(ARG_KEYWORD)) {
            onNewRecord(args.getString(ARG_KEYWORD));
        }
    }

    @Override
    public void onRemove(RecordSearch record) {
        recordDao.remove(record.getKeyword());

        loadRecords();
    }

    @Override
    public void onRetry() {
        // Retry repeats only the top searches request, since the records come from local storage.
        topsApi.requestTops();
    }

    @Override
    public void showTops(TopSearch topSearch) {
        // A null response or empty data shows the search error with a refresh hint; the top search
        // data itself is not displayed here.
        if (topSearch == null || topSearch.getData().isEmpty()) {
            lvLoading.setStatus(LoadView.LoadStatus.ERROR).setError(getString
                    (R.string.error_search)).setDescription(getString(R.string
                    .error_description_view_refresh)).show();
        } else {
            lvLoading.hide();
        }
    }

    @Override
    public void showTopsError(Throwable e) {
        String error;
        // Connectivity at failure time picks the server or network message.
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
