/*
 * Click listener that forwards each click on the loading view to VideoAct.onClick; its
 * DebouncingOnClickListener base drops clicks that follow one another too quickly.
 */
package com.m1905.baike.module.star.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoAct$$ViewBinder$1 extends DebouncingOnClickListener {
    final VideoAct$$ViewBinder binder;
    final VideoAct target;

    VideoAct$$ViewBinder$1( VideoAct$$ViewBinder binder,  VideoAct target) {
        this.binder = binder;
        this.target = target;
    }

    /**
     * The clicked view is not passed on, because the activity's handler takes no arguments.
     */
    public void doClick( View view) {
        this.target.onClick();
    }
}
