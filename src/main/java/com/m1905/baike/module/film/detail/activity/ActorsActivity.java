/*
 * Lists the crew members of one role for a film. onCreate binds the views and sets up the title
 * bar, then initBase picks a Chinese heading from the intent's "key" extra. It reads the crew list
 * from the "data" extra and shows it in a vertical RecyclerView through ActorsAdapter. Tapping a
 * member opens StarDetailAct with that member's star id under "starid". The constants below are
 * the key values that setTitle recognises.
 */
package com.m1905.baike.module.film.detail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1905.baike.R;
import com.m1905.baike.base.BaseActivity;
import com.m1905.baike.bean.CrewList;
import com.m1905.baike.module.film.detail.adapter.ActorsAdapter;
import com.m1905.baike.module.star.activity.StarDetailAct;

import java.util.ArrayList;

/**
 * description : 演职人员列表
 */
public class ActorsActivity extends BaseActivity {

	@BindView(R.id.rv_actors)
	RecyclerView rvActors;

	private ArrayList<CrewList.DataEntity.TypeEntity> crewLists;

	/**
	 * These are the recognised values of the "key" extra; each is matched by exactly one case in
	 * setTitle, which picks that role's heading.
	 */
	public static final String DIRECTOER = "director";
	public static final String PLAYWRIGHT = "playwright";
	public static final String ACTOR = "actor";
	public static final String PRODUCER = "producer";
	public static final String PHOTOGRAPHY = "photography";
	public static final String EDITING = "editing";
	public static final String ARTCOACH = "artcoach";
	public static final String DRESS = "dressdesigner";
	public static final String SETDECORATOR = "setdecorator";
	public static final String ASSISTANT = "assistant";
	public static final String ORIGINAL = "originalmusic";
	public static final String ADAPTED = "adaptedmusic";
	public static final String COORDINATION = "coordination";
	public static final String DESIGH = "design";
	public static final String MAKEUP = "makeupartist";
	public static final String AUDIO = "audio";
	public static final String SPECIALEFFECTS = "specialeffects";
	public static final String SPECIALEFFECTSALL = "specialeffectsall";


	/**
	 * The title stays empty when the key matches none of the cases, and setContentTitle then
	 * receives an empty string.
	 */
	private String title = "";

	private void initBase() {
		setTitle();
		// The extra is cast unchecked to the list type, so the sender must put an ArrayList of
		// TypeEntity under "data".
		crewLists = (ArrayList<CrewList.DataEntity.TypeEntity>) getIntent().getExtras().get("data");
		rvActors.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		rvActors.setItemAnimator(new DefaultItemAnimator());
		ActorsAdapter adapter = new ActorsAdapter(crewLists);
		rvActors.setAdapter(adapter);
		adapter.setOnActorClickListener(new ActorsAdapter.OnActorClickListener() {
			@Override
			public void onActorClick(CrewList.DataEntity.TypeEntity actor) {
				// Only the star id is passed to the detail screen, under the extra name "starid".
				startActivity(new Intent(ActorsActivity.this, StarDetailAct.class).putExtra("starid", actor.getStarid()));
			}
		});
	}

	private void setTitle() {
		// A switch on a String compares with equals. For example, the key "setdecorator" sets the
		// heading 布景师, and "assistant" sets 副导演/助理导演.
		switch (getIntent().getStringExtra("key")) {
			case DIRECTOER:
				title = "导演";
				break;
			case PLAYWRIGHT:
				title = "编剧";
				break;
			case ACTOR:
				title = "主演";
				break;
			case PRODUCER:
				title = "制片人";
				break;
			case PHOTOGRAPHY:
				title = "摄影";
				break;
			case EDITING:
				title = "剪辑";
				break;
			case ARTCOACH:
				title = "艺术指导";
				break;
			case DRESS:
				title = "服装设计";
				break;
			case SETDECORATOR:
				title = "布景师";
				break;
			case ASSISTANT:
				title = "副导演/助理导演";
				break;
			case ORIGINAL:
				title = "原创音乐";
				break;
			case ADAPTED:
				title = "改编音乐";
				break;
			case COORDINATION:
				title = "协调剧组人员";
				break;
			case DESIGH:
				title = "造型设计";
				break;
			case MAKEUP:
				title = "化妆师";
				break;
			case AUDIO:
				title = "音效";
				break;
			case SPECIALEFFECTS:
				title = "特技师";
				break;
			case SPECIALEFFECTSALL:
				title = "特技演员及其他部分参与职员";
				break;
		}
		setContentTitle(title);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_actors);
		ButterKnife.bind(this);
		// The title bar is set up before initBase, whose setTitle call then puts the heading text
		// on it.
		setTitleBar(R.id.rlTitle);
		initBase();
	}
}
