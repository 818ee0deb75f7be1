/*
 * Shows a film's analysis texts. onCreate binds the list, sets up the title bar and its fixed
 * heading, then calls initBase. initBase copies each analysis entry's content from the "data"
 * extra into a string list, which ActorsLineAdapter2 shows with no dividers.
 */
package com.m1905.baike.module.film.detail.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;
import com.m1905.baike.bean.DepthDetail;
import com.m1905.baike.module.film.detail.adapter.ActorsLineAdapter2;

import java.util.ArrayList;

/**
 * description :影片解析
 */
public class ActorsLineActivity extends BaseActivity {

	@BindView(R.id.lst_info)
	ListView lstInfo;

	private ArrayList<DepthDetail.DataEntity.AnalysisEntity> analysisEntities;

	private ArrayList<String> strWords;

	private void initBase() {
		strWords = new ArrayList<>();
		analysisEntities = (ArrayList<DepthDetail.DataEntity.AnalysisEntity>) getIntent().getExtras().get("data");
		// The content strings keep the entries' order, so row i shows entry i; an empty list gives
		// an empty screen.
		for (int i = 0; i < analysisEntities.size(); i++) {
			strWords.add(analysisEntities.get(i).getContent());
		}
		lstInfo.setDivider(null);
		lstInfo.setAdapter(new ActorsLineAdapter2(strWords));
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_actors_line);
		ButterKnife.bind(this);
		setTitleBar(R.id.rlTitle);
		setContentTitle("影片解析");
		initBase();
	}
}
