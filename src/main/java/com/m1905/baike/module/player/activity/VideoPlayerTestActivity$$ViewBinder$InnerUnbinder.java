/*
 * Clears the two button fields that VideoPlayerTestActivity$$ViewBinder set on the activity.
 * Unbinding works once: afterwards target is null, and a second call throws IllegalStateException.
 */
package com.m1905.baike.module.player.activity;

import butterknife.Unbinder;

public class VideoPlayerTestActivity$$ViewBinder$InnerUnbinder<T extends VideoPlayerTestActivity> implements Unbinder {
    private T target;

    protected VideoPlayerTestActivity$$ViewBinder$InnerUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        unbind(target);
        target = null;
    }

    protected void unbind(T target) {
        target.btnLogin = null;
        target.btnShare = null;
    }
}
