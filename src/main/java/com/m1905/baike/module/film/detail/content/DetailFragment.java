/*
 * Shows a film's in-depth detail: a highlights block with analysis and actor lines, up to three
 * technique entries, production and distribution companies, and a list of related items, with six
 * of these blocks opening other screens on tap. The film id travels from newInstance through the
 * arguments bundle and is read in onCreate. initData builds two API objects that answer through
 * the IFilmformationView and IFilmDepthDetailView callbacks. showFilmInformation appends to the
 * list shared with DetailInfoAdapter, while showDepthDetail stores the depth data and calls
 * notifyDepthView, which shows or hides each block by which of its lists hold entries.
 */
package com.m1905.baike.module.film.detail.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseFragment2;
import com.m1905.baike.bean.DepthDetail;
import com.m1905.baike.bean.FilmInformation;
import com.m1905.baike.bean.HotFilm;
import com.m1905.baike.module.film.detail.activity.ActorsLineActivity;
import com.m1905.baike.module.film.detail.activity.CaseNewsActivity;
import com.m1905.baike.module.film.detail.adapter.DetailInfoAdapter;
import com.m1905.baike.module.film.detail.api.FilmDepthDetailApi;
import com.m1905.baike.module.film.detail.api.FilmInformationApi;
import com.m1905.baike.module.film.detail.iml.IFilmDepthDetailView;
import com.m1905.baike.module.film.detail.iml.IFilmformationView;
import com.m1905.baike.module.star.activity.InfoAct;

import java.util.ArrayList;

/**
 * 简介
 */

public class DetailFragment extends BaseFragment2 implements IFilmDepthDetailView, IFilmformationView {

    /**
     * Key under which newInstance stores the film id and onCreate reads it back.
     */
    public static final String ARG_ID = "arg.id";
    private String id;
    @BindView(R.id.rv_information)
    RecyclerView rvInformation;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.tv_words)
    TextView tvWords;

    @BindView(R.id.v_wonderful)
    LinearLayout vWonderful;
    @BindView(R.id.tv_tech1)
    TextView tvTech1;
    @BindView(R.id.tv_tech2)
    TextView tvTech2;
    @BindView(R.id.tv_tech3)
    TextView tvTech3;

    /**
     * One handler serves all six clickable blocks, choosing the next screen by view id; every
     * branch except lltCaseMore reads depthDetail, so those taps expect showDepthDetail to have
     * stored data first.
     */
    @OnClick({R.id.v_tech, R.id.llt_analysis, R.id.llt_actorsline, R.id.llt_product, R.id.llt_issue, R.id.lltCaseMore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lltCaseMore:
                // The case list screen needs only the film id, passed under "movieid".
                startActivity(new Intent(getActivity(), CaseNewsActivity.class).putExtra("movieid", id));
                break;
            case R.id.v_tech:
                // InfoAct receives a "from" tag naming the section and the matching data under
                // "info"; the tech, words, issue and product branches differ only in tag and data.
                startActivity(new Intent(getActivity(), InfoAct.class).putExtra("from", "film.tech").putExtra("info", depthDetail.getTechnique()));
                break;
            case R.id.llt_analysis:
                startActivity(new Intent(getActivity(), ActorsLineActivity.class).putExtra("data", depthDetail.getAnalysis()));
                break;
            case R.id.llt_actorsline:
                startActivity(new Intent(getActivity(), InfoAct.class).putExtra("from", "film.words").putExtra("info", depthDetail.getActorslines()));
                break;
            case R.id.llt_issue:
                // Issue and product pass the whole list of company titles, not only the first one
                // shown in the row.
                startActivity(new Intent(getActivity(), InfoAct.class).putExtra("from", "film.issue").putExtra("info", depthDetail.getCompany().getIssue().getTitle()));
                break;
            case R.id.llt_product:
                startActivity(new Intent(getActivity(), InfoAct.class).putExtra("from", "film.product").putExtra("info", depthDetail.getCompany().getProduct().getTitle()));
                break;
        }
    }

    @BindView(R.id.tv_produce)
    TextView tvProduce;
    @BindView(R.id.tv_produce_number)
    TextView tvProduceNumber;
    @BindView(R.id.tv_issue)
    TextView tvIssue;
    @BindView(R.id.tv_issue_number)
    TextView tvIssueNumber;
    @BindView(R.id.v_company)
    LinearLayout vCompany;
    @BindView(R.id.lltcase)
    LinearLayout lltcase;


    /**
     * The same list instance is handed to DetailInfoAdapter, and showFilmInformation appends into
     * it before notifying the adapter, so replacing it after the adapter exists would leave the
     * adapter showing the old list.
     */
    private ArrayList<HotFilm.DataEntity> list;
    private FilmInformationApi filmInformationApi;
    private DetailInfoAdapter detailInfoAdapter;
    private FilmDepthDetailApi filmDepthDetailApi;
    private FilmInformation filmInformation;
    /**
     * When already set, initData redraws from it instead of requesting the depth data again.
     */
    private DepthDetail.DataEntity depthDetail;// 深度内容

    private void init() {

    }


    public DetailFragment() {
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param id 电影id
     * @return A new instance of fragment DetailFragment.
     */
    public static DetailFragment newInstance(String id) {
        // The id goes into the arguments Bundle rather than a constructor parameter because the
        // framework keeps arguments when it re-creates a fragment.
        DetailFragment fragment = new DetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // rvInformation is used at the end of this method, so initViews must already have bound
        // it.
        filmInformationApi = new FilmInformationApi(this, 1);
        filmDepthDetailApi = new FilmDepthDetailApi(this);
        list = new ArrayList<>();
        // A request is issued only for data not already held; existing depth data is drawn at
        // once.
        if (filmInformation == null) filmInformationApi.request(id, 1);
        if (depthDetail == null) filmDepthDetailApi.request(id);
        else notifyDepthView();
        // The adapter wraps the still-empty list; items arrive later through showFilmInformation.
        detailInfoAdapter = new DetailInfoAdapter(list, 1);
        rvInformation.setAdapter(detailInfoAdapter);

    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false, so the returned view is not yet attached to container.
        View contentView = inflater.inflate(R.layout.fragment_detail, container, false);
        ButterKnife.bind(this, contentView);
        //初始化详情列表数据
        rvInformation.setLayoutManager(new LinearLayoutManager(container.getContext(), LinearLayoutManager.VERTICAL, false));
        rvInformation.setItemAnimator(new DefaultItemAnimator());
        // setHasFixedSize tells the RecyclerView that adapter changes don't alter its own size;
        // disabling nested scrolling keeps the list from taking part in nested scrolling with a
        // scrolling parent.
        rvInformation.setHasFixedSize(true);
        rvInformation.setNestedScrollingEnabled(false);
        return contentView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the plain constructor, in which
        // case id stays null.
        if (getArguments() != null) {
            id = getArguments().getString(ARG_ID);
        }
    }


    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.llt_analysis)
    LinearLayout lltAnalysis;
    @BindView(R.id.llt_actorsline)
    LinearLayout lltActorsline;
    @BindView(R.id.llt_product)
    LinearLayout lltProduct;
    @BindView(R.id.llt_issue)
    LinearLayout lltIssue;
    @BindView(R.id.v_tech)
    LinearLayout vTech;
    @BindView(R.id.lltCaseMore)
    LinearLayout lltCaseMore;

    @Override
    public void showFilmInformation(HotFilm film) {
        // Null or empty data hides the whole case block; otherwise the items are appended, so a
        // second call adds to the rows already shown instead of replacing them.
        if (film == null || film.getData().isEmpty()) {
            lltcase.setVisibility(View.GONE);
        } else {
            lltcase.setVisibility(View.VISIBLE);
            list.addAll(film.getData());
            detailInfoAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showFilmInformationError(Throwable e) {
        // A failed request hides the case block, the same as an empty result.
        lltcase.setVisibility(View.GONE);
    }

    private void notifyDepthView() {
        if (depthDetail != null) {
            //精彩放送
            if (depthDetail.getAnalysis().size() > 0 || depthDetail.getActorslines().size() > 0) {
                vWonderful.setVisibility(View.VISIBLE);
                if (depthDetail.getActorslines().size() > 0 && depthDetail.getAnalysis().size() == 0) {
                    lltAnalysis.setVisibility(View.GONE);
                } else if (depthDetail.getAnalysis().size() > 0 && depthDetail.getActorslines().size() == 0) {
                    lltActorsline.setVisibility(View.GONE);
                    line1.setVisibility(View.GONE);
                    line2.setVisibility(View.VISIBLE);
                }

                // Text is filled by row visibility rather than list size, so each row still
                // visible gets the first entry of its list.
                if (lltActorsline.getVisibility() == View.VISIBLE) {
                    tvWords.setText(depthDetail.getActorslines().get(0));
                }
                if (lltAnalysis.getVisibility() == View.VISIBLE) {
                    tvAnalysis.setText(depthDetail.getAnalysis().get(0).getSummary());
                }
            }
            //电影技术
            if (depthDetail.getTechnique().size() > 0) {
                vTech.setVisibility(View.VISIBLE);
                if (depthDetail.getTechnique().size() >= 3) {
                    tvTech1.setText(depthDetail.getTechnique().get(0).getTitle() + "：" + depthDetail.getTechnique().get(0).getValue());
                    tvTech2.setText(depthDetail.getTechnique().get(1).getTitle() + "：" + depthDetail.getTechnique().get(1).getValue());
                    tvTech3.setText(depthDetail.getTechnique().get(2).getTitle() + "：" + depthDetail.getTechnique().get(2).getValue());
                }
                if (depthDetail.getTechnique().size() == 1) {
                    tvTech1.setText(depthDetail.getTechnique().get(0).getTitle() + "：" + depthDetail.getTechnique().get(0).getValue());
                }
                if (depthDetail.getTechnique().size() == 2) {
                    tvTech1.setText(depthDetail.getTechnique().get(0).getTitle() + "：" + depthDetail.getTechnique().get(0).getValue());
                    tvTech2.setText(depthDetail.getTechnique().get(1).getTitle() + "：" + depthDetail.getTechnique().get(1).getValue());
                }
            }
            //相关公司
            if (depthDetail.getCompany().getProduct().getTitle().size() > 0 || depthDetail.getCompany().getIssue().getTitle().size() > 0) {
                vCompany.setVisibility(View.VISIBLE);

                if (depthDetail.getCompany().getProduct().getTitle().size() == 0 && depthDetail.getCompany().getIssue().getTitle().size() > 0) {
                    lltProduct.setVisibility(View.GONE);
                } else if (depthDetail.getCompany().getProduct().getTitle().size() > 0 && depthDetail.getCompany().getIssue().getTitle().size() == 0) {
                    lltIssue.setVisibility(View.GONE);
                    line3.setVisibility(View.GONE);
                }

                if (lltIssue.getVisibility() == View.VISIBLE) {
                    tvIssue.setText(depthDetail.getCompany().getIssue().getTitle().get(0));
                    // The count label wraps the number of titles in fixed text, e.g. 3
                    // distributors give 共3家, while the row itself names only the first.
                    tvIssueNumber.setText("共" + depthDetail.getCompany().getIssue().getTitle().size() + "家");
                }
                if (lltProduct.getVisibility() == View.VISIBLE) {
                    tvProduce.setText(depthDetail.getCompany().getProduct().getTitle().get(0));
                    tvProduceNumber.setText("共" + depthDetail.getCompany().getProduct().getTitle().size() + "家");
                }

            }

        }
    }

    @Override
    public void showDepthDetail(DepthDetail.DataEntity depthDetail) {
        this.depthDetail = depthDetail;

        notifyDepthView();
    }


    @Override
    public void showDepthError(Throwable e) {

    }

    /**
     * This and the lifecycle overrides below only delegate to the base class.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
