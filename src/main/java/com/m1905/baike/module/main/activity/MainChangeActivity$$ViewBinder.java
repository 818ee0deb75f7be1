/*
 * Binds an activity's views: each of the four required views is looked up in the source through a
 * Finder, cast to its field's type and stored on the target. The returned unbinder later clears
 * those same four fields. A view that cannot be found or cast stops the binding partway, before
 * the unbinder is returned.
 */
package com.m1905.baike.module.main.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.m1905.baike.media.NNVideoLayout;

public class MainChangeActivity$$ViewBinder<T extends MainChangeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
    MainChangeActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The id goes to both the lookup and the cast, and the description names the field, so Butter
    // Knife's error for a missing or wrong view can say which field failed.
    view = finder.castView((View) finder.findRequiredView(source, 2131558832, "field 'mMainBar'"), 2131558832, "field 'mMainBar'");
    target.mMainBar = (RadioGroup)view;
    view = finder.castView((View) finder.findRequiredView(source, 2131558709, "field 'mVideoSmall'"), 2131558709, "field 'mVideoSmall'");
    target.mVideoSmall = (NNVideoLayout)view;
    view = finder.castView((View) finder.findRequiredView(source, 2131558833, "field 'mHot'"), 2131558833, "field 'mHot'");
    target.mHot = (RadioButton)view;
    view = finder.castView((View) finder.findRequiredView(source, 2131558711, "field 'mVideoBig'"), 2131558711, "field 'mVideoBig'");
    target.mVideoBig = (NNVideoLayout)view;
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder that clears more fields.
   */
  protected MainChangeActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new MainChangeActivity$$ViewBinder$InnerUnbinder<>(target);
  }
}
