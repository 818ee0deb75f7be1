/*
 * Clears the two view fields that VideoPlayerActivity$$ViewBinder set on the activity. Unbinding
 * works once: afterwards target is null, and a second call throws IllegalStateException.
 */
package com.m1905.baike.module.player.activity;

import butterknife.Unbinder;

public class VideoPlayerActivity$$ViewBinder$InnerUnbinder<T extends VideoPlayerActivity> implements Unbinder {
    private T target;

    protected VideoPlayerActivity$$ViewBinder$InnerUnbinder(T target) {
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
        target.mVideoContainer = null;
        target.mVideoView = null;
    }
}
