/*
 * Binds VideoPlayerActivity's view fields for Butter Knife. bind looks up each required view in
 * source by its resource id, casts it to the field's type and stores it on target, and the string
 * names the field in any lookup error. The returned unbinder later nulls those same fields, and
 * createUnbinder is the hook for supplying a different one.
 */
package com.m1905.baike.module.player.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.m1905.baike.media.SimpleVideoView;
import com.m1905.baike.media.VideoLayout;

public class VideoPlayerActivity$$ViewBinder<T extends VideoPlayerActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        VideoPlayerActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = (View) finder.findRequiredView(source, 2131558669, "field 'mVideoContainer'");
        target.mVideoContainer = (VideoLayout) finder.castView(view, 2131558669, "field 'mVideoContainer'");
        view = (View) finder.findRequiredView(source, 2131558670, "field 'mVideoView'");
        target.mVideoView = (SimpleVideoView) finder.castView(view, 2131558670, "field 'mVideoView'");
        return unbinder;
    }

    protected VideoPlayerActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
        return new VideoPlayerActivity$$ViewBinder$InnerUnbinder<>(target);
    }
}
