package com.m1905.baike.module.star.activity;

import android.content.Intent;

import com.m1905.baike.module.main.hot.activity.HotVideoDetailActivity;
import com.m1905.baike.module.star.adapter.VideoAdapter;

class VideoAct$3 implements VideoAdapter.OnTitleClickListener {
    final VideoAct act;

    VideoAct$3( VideoAct act) {
        this.act = act;
    }

    /**
     * Opens the video detail screen, passing the clicked id and type as the "id" and "type"
     * extras.
     */
    public void onTitleClick( String id,  String type) {
         Intent intent = new Intent(this.act, HotVideoDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        this.act.startActivity(intent);
    }
}
