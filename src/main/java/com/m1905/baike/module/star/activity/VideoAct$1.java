package com.m1905.baike.module.star.activity;

import com.m1905.baike.module.main.hot.listener.OnRcvScrollListener;

class VideoAct$1 extends OnRcvScrollListener {
    final VideoAct act;

    VideoAct$1( VideoAct act) {
        this.act = act;
    }

    /**
     * Starts loading more only when no load is already running, so a repeated bottom event cannot
     * skip a page.
     */
    public void onBottom() {
        super.onBottom();
        if (!this.act.srlParent.ismLoadMore()) {
            this.act.srlParent.loadMorePro();
        }
    }
}
