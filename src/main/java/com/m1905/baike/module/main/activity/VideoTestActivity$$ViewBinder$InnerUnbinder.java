/*
 * Clears the three view fields that VideoTestActivity$$ViewBinder sets, so the activity stops
 * holding those views after unbinding.
 */
package com.m1905.baike.module.main.activity;

import butterknife.Unbinder;

public class VideoTestActivity$$ViewBinder$InnerUnbinder<T extends VideoTestActivity> implements Unbinder {
    private T target;

    protected VideoTestActivity$$ViewBinder$InnerUnbinder(T target) {
        this.target = target;
    }

    /**
     * Only the first call does any work: it nulls the fields through unbind(T) and then drops the
     * target, so a second call throws IllegalStateException.
     */
    public final void unbind() {
        T target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.unbind(target);
            this.target = null;
        }
    }

    protected void unbind(T target) {
        target.mVideoSmall = null;
        target.gvvSurfaceSmall = null;
        target.mVideoBig = null;
    }
}
