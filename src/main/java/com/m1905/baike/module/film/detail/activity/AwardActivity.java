/*
 * Shows a film's awards. onCreate inflates the layout and binds the list view, then initBase reads
 * the serialized award data from the intent. It gives that data's award list to AwardsAdapter.
 */
package com.m1905.baike.module.film.detail.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;
import com.m1905.baike.bean.FilmAward;
import com.m1905.baike.module.film.detail.adapter.AwardsAdapter;

/**
 * description :奖项
 */
public class AwardActivity extends BaseActivity {

	@BindView(R.id.lst_info)
	ListView lstInfo;

	private FilmAward.DataBean awards;

	/**
	 * Expects a FilmAward.DataBean under "data". Its award list backs the rows directly.
	 */
	private void initBase() {
		// The cast requires the sender to have put a FilmAward.DataBean under "data"; any other
		// Serializable type throws ClassCastException here.
		awards = (FilmAward.DataBean) getIntent().getSerializableExtra("data");
		AwardsAdapter adapter = new AwardsAdapter(awards.getAward());
		lstInfo.setAdapter(adapter);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_award);
		ButterKnife.bind(this);
		initBase();
	}
}
