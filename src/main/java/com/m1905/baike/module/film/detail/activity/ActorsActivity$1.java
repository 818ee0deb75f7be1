package com.m1905.baike.module.film.detail.activity;

import android.content.Intent;

import com.m1905.baike.bean.CrewList;
import com.m1905.baike.module.film.detail.adapter.ActorsAdapter;
import com.m1905.baike.module.star.activity.StarDetailAct;

class ActorsActivity$1 implements ActorsAdapter.OnActorClickListener {
  final ActorsActivity activity;

  ActorsActivity$1(ActorsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onActorClick(CrewList.DataEntity.TypeEntity actor) {
    // Only the star id is passed, under the "starid" key. The detail screen gets nothing else from
    // this crew entry.
    activity.startActivity(new Intent(activity, StarDetailAct.class).putExtra("starid", actor.getStarid()));
  }
}
