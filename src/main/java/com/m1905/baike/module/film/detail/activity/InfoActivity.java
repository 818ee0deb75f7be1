/*
 * Shows one film's basic facts as labelled lines, taken from a record passed in through the
 * launching Intent. onCreate sets the layout, binds the view fields, reads the record in initBase,
 * and only then calls notifyView, which needs both the record and the views. For each of ten
 * values, notifyView makes its row container visible and writes a Chinese label followed by the
 * value, but only when the value is not an empty string.
 */
package com.m1905.baike.module.film.detail.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;
import com.m1905.baike.bean.FilmInfo;

/**
 * 影片详情
 * InfoActivity
 */

public class InfoActivity extends BaseActivity {
    /**
     * Text views for the ten values. Only notifyView writes to them, once, after the record is
     * read.
     */
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvEngName)
    TextView tvEngName;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tvDirector)
    TextView tvDirector;
    @BindView(R.id.tvActor)
    TextView tvActor;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvYear)
    TextView tvYear;
    @BindView(R.id.tvOnline)
    TextView tvOnline;
    @BindView(R.id.tvClime)
    TextView tvClime;
    @BindView(R.id.tvTime)
    TextView tvTime;

    /**
     * Row containers, one per value. notifyView only ever sets them VISIBLE and never hides them,
     * so whatever visibility the layout gives them stays in place when a value is empty.
     */
    @BindView(R.id.lltName)
    LinearLayout lltName;
    @BindView(R.id.lltEngName)
    LinearLayout lltEngName;
    @BindView(R.id.lltScore)
    LinearLayout lltScore;
    @BindView(R.id.lltDirector)
    LinearLayout lltDirector;
    @BindView(R.id.lltActor)
    LinearLayout lltActor;
    @BindView(R.id.lltType)
    LinearLayout lltType;
    @BindView(R.id.lltYear)
    LinearLayout lltYear;
    @BindView(R.id.lltOnline)
    LinearLayout lltOnline;
    @BindView(R.id.lltClime)
    LinearLayout lltClime;
    @BindView(R.id.lltTime)
    LinearLayout lltTime;

    @BindView(R.id.lltContent)
    LinearLayout lltContent;

    /**
     * Set once by initBase from the Intent extra. notifyView dereferences it and each getter
     * result without null checks, so a null record or a null value throws NullPointerException.
     */
    private FilmInfo.Detail.InfoBean info;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        // Must follow setContentView, because the required lookups search the content just set;
        // binding earlier would fail to find the views.
        ButterKnife.bind(this);
        initBase();
        // Relies on initBase having set info first.
        notifyView();
    }

    private void initBase() {
        // Requires an extra under "info" holding a FilmInfo.Detail.InfoBean. Missing extras throw
        // NullPointerException, and another type throws ClassCastException.
        info = (FilmInfo.Detail.InfoBean) getIntent().getExtras().get("info");
    }

    /**
     * 展示数据
     */
    private void notifyView() {
        // Each block tests the value against the empty string. A title of "Title" makes lltName
        // visible and sets tvName to the label plus "Title", while "" leaves both row and text as
        // the layout had them.
        if (!info.getTitle().equals("")) {
            lltName.setVisibility(View.VISIBLE);
            tvName.setText("影片名称：" + info.getTitle());
        }
        if (!info.getForeignname().equals("")) {
            lltEngName.setVisibility(View.VISIBLE);
            tvEngName.setText("英文名：" + info.getForeignname());
        }
        if (!info.getScore().equals("")) {
            lltScore.setVisibility(View.VISIBLE);
            tvScore.setText("影片评分：" + info.getScore());
        }
        if (!info.getDirector().equals("")) {
            lltDirector.setVisibility(View.VISIBLE);
            tvDirector.setText("导演：" + info.getDirector());
        }
        if (!info.getActor().equals("")) {
            lltActor.setVisibility(View.VISIBLE);
            tvActor.setText("演员：" + info.getActor());
        }
        if (!info.getMtype().equals("")) {
            lltType.setVisibility(View.VISIBLE);
            tvType.setText("影片类型：" + info.getMtype());
        }
        // getYears fills tvYear under a label meaning background year.
        if (!info.getYears().equals("")) {
            lltYear.setVisibility(View.VISIBLE);
            tvYear.setText("背景年份：" + info.getYears());
        }
        // getFruntime feeds the release-time row held in lltOnline and tvOnline.
        if (!info.getFruntime().equals("")) {
            lltOnline.setVisibility(View.VISIBLE);
            tvOnline.setText("上映时间：" + info.getFruntime());
        }
        if (!info.getClime().equals("")) {
            lltClime.setVisibility(View.VISIBLE);
            tvClime.setText("地区：" + info.getClime());
        }
        if (!info.getTime().equals("")) {
            lltTime.setVisibility(View.VISIBLE);
            tvTime.setText("时长："+ info.getTime());
        }
    }
}
