/*
 * Holds a VideoAct whose bound view fields unbind clears, plus the loading view that received a
 * click listener during binding. A second unbind throws, because target is set to null once the
 * first call has cleared the fields.
 */
package com.m1905.baike.module.star.activity;

import android.view.View;

import butterknife.Unbinder;

public class VideoAct$$ViewBinder$InnerUnbinder<T extends VideoAct> implements Unbinder {
    View lvLoadingView;
    private T target;

    protected VideoAct$$ViewBinder$InnerUnbinder(T target) {
        this.target = target;
    }

    public final void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        unbind(this.target);
        this.target = null;
    }

    protected void unbind(T target) {
        target.rvVideo = null;
        target.tvCount = null;
        target.srlParent = null;
        // Removing the listener drops the activity reference held through it; lvLoadingView must
        // have been assigned during bind before this runs.
        this.lvLoadingView.setOnClickListener(null);
        target.lvLoading = null;
        target.rltCount = null;
    }
}
