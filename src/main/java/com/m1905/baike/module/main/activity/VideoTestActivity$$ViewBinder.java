/*
 * Looks up the three views VideoTestActivity needs inside source through the Finder, casts each
 * one to its field's type and stores it in the activity. It then returns an unbinder that nulls
 * the same fields. The unbinder comes from createUnbinder before any lookup runs, and a subclass
 * can override that method to supply its own InnerUnbinder.
 */
package com.m1905.baike.module.main.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.m1905.baike.media.GenVideoView;
import com.m1905.baike.media.NNVideoLayout;

public class VideoTestActivity$$ViewBinder<T extends VideoTestActivity> implements ViewBinder<T> {
    public VideoTestActivity$$ViewBinder() {
    }

    public Unbinder bind(Finder finder, T target, Object source) {
        VideoTestActivity$$ViewBinder$InnerUnbinder<T> unbinder = this.createUnbinder(target);
        // findRequiredView throws when no view in source has the id, so a layout that lacks one of
        // these ids stops binding partway. The quoted field name is the text the error message
        // reports.
        target.mVideoSmall = (NNVideoLayout) finder.castView((View) finder.findRequiredView(source, 2131558709, "field 'mVideoSmall'"), 2131558709, "field 'mVideoSmall'");
        target.gvvSurfaceSmall = (GenVideoView) finder.castView((View) finder.findRequiredView(source, 2131558710, "field 'gvvSurfaceSmall'"), 2131558710, "field 'gvvSurfaceSmall'");
        target.mVideoBig = (NNVideoLayout) finder.castView((View) finder.findRequiredView(source, 2131558711, "field 'mVideoBig'"), 2131558711, "field 'mVideoBig'");
        return unbinder;
    }

    protected VideoTestActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
        return new VideoTestActivity$$ViewBinder$InnerUnbinder<>(target);
    }
}
