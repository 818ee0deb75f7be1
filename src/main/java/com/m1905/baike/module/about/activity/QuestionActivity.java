/*
 * Shows a fixed list of common questions. onCreate inflates the layout and binds the views with
 * ButterKnife, then calls init. init sets the heading, makes the back button close the screen, and
 * gives two parallel lists of question titles and answers to a QuestionAdapter for the list view.
 * init must run after ButterKnife.bind, because it uses the bound fields, which are unset before
 * binding.
 */
package com.m1905.baike.module.about.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;
import com.m1905.baike.module.about.adapter.QuestionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * description : 常见问题
 */
public class QuestionActivity extends BaseActivity {

	@BindView(R.id.iv_back)
	ImageView ivBack;				//后退

	@BindView(R.id.lv_ques)
	ListView lvQues;

	@BindView(R.id.tv_title)
	TextView tvTitle;

	private QuestionAdapter questionAdapter;

	private void init() {
		tvTitle.setText("常见问题");
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Titles and descriptions are paired by index, so both lists must keep the same count and
		// order; the adapter reads description i for row i.
		List<String> titles = new ArrayList<>();
		titles.add("关于电影百科");
		titles.add("想看自己感兴趣的内容");
		titles.add("为什么发个评论还要登录");
		titles.add("没有看见自己发的评论");
		titles.add("图片太高清,手机流量吼不住");
		titles.add("生日不能修改吗");
		titles.add("如何更新客户端版本");
		titles.add("特别喜欢你");

		List<String> descriptions = new ArrayList<>();
		descriptions.add("电影百科是1905电影网众多优秀产品中的一员，其致力于为广大影迷朋友提供最新、最全、最深度的电影信息服务。");
		descriptions.add("要收获就要有付出，试试对感兴趣的内容点个赞、分个享、发个评论。");
		descriptions.add("做好事要留名。");
		descriptions.add("可能是你谦虚的隐藏了自己的才华，再想些华丽的辞藻把网友们比下去。");
		descriptions.add("你可以在通用设置中将图片质量设置一下，注意看说明哟。");
		descriptions.add("一次就够痛了，你忍心吗。");
		descriptions.add("在各安卓市场里就能直接获取更新了。");
		descriptions.add("给个满分好评也是极好的。");
		// The adapter uses this base context only to inflate its row views.
		questionAdapter = new QuestionAdapter(getBaseContext(), titles, descriptions);
		lvQues.setAdapter(questionAdapter);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_question);
		ButterKnife.bind(this);
		init();
	}
}
