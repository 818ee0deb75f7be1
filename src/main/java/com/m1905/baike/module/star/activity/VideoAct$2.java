package com.m1905.baike.module.star.activity;

import android.content.Intent;

import com.m1905.baike.module.player.activity.VideoPlayerActivity;
import com.m1905.baike.module.star.adapter.VideoAdapter;
import com.m1905.baike.util.UmengUtils;

class VideoAct$2 implements VideoAdapter.OnImgClickListener {
    final VideoAct act;

    VideoAct$2( VideoAct act) {
        this.act = act;
    }

    /**
     * Logs the analytics event for the current mode, then opens the player with the clicked url
     * and title. Any other tag value logs nothing but still opens the player.
     */
    public void onImgClickListner( String url,  String title) {
        if (this.act.tag == 1) {
            UmengUtils.onEvent_Film_Detail_Short_Video_Click();
        } else if (this.act.tag == 2) {
            UmengUtils.onEvent_Character_Detail_Short_Video_Click();
        }
         Intent intent = new Intent(this.act, VideoPlayerActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        this.act.startActivity(intent);
    }
}
