/*
 * Fills MainActivity's six view fields from the given source through ButterKnife's Finder and
 * returns an unbinder that later clears them. bind creates the InnerUnbinder around the target
 * first. For each field it then looks up a required view and casts it to the field's declared
 * type. The quoted description names the field, so a missing view or a wrong type is reported
 * against that field. Subclasses can override createUnbinder to supply a different unbinder for
 * the same target.
 */
package com.m1905.baike.module.main.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.m1905.baike.media.NGenVideoView;
import com.m1905.baike.media.NVideoLayout;

public class MainActivity$$ViewBinder<T extends com.m1905.baike.module.main.activity.MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    MainActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mMainBar = (RadioGroup) finder.castView((View) finder.findRequiredView(source, 2131558832, "field 'mMainBar'"), 2131558832, "field 'mMainBar'");
    target.gvvSurfaceSmall = (NGenVideoView) finder.castView((View) finder.findRequiredView(source, 2131558710, "field 'gvvSurfaceSmall'"), 2131558710, "field 'gvvSurfaceSmall'");
    target.mVideoSmall = (NVideoLayout) finder.castView((View) finder.findRequiredView(source, 2131558709, "field 'mVideoSmall'"), 2131558709, "field 'mVideoSmall'");
    target.mHot = (RadioButton) finder.castView((View) finder.findRequiredView(source, 2131558833, "field 'mHot'"), 2131558833, "field 'mHot'");
    target.gvvSurfaceBig = (NGenVideoView) finder.castView((View) finder.findRequiredView(source, 2131558663, "field 'gvvSurfaceBig'"), 2131558663, "field 'gvvSurfaceBig'");
    target.mVideoBig = (NVideoLayout) finder.castView((View) finder.findRequiredView(source, 2131558711, "field 'mVideoBig'"), 2131558711, "field 'mVideoBig'");
    return unbinder;
  }

  protected MainActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new MainActivity$$ViewBinder$InnerUnbinder<T>(target);
  }
}
