/*
 * Releases what the settings screen's binder attached. It holds the activity and each clickable
 * view, and unbind clears every stored click listener and nulls the activity's bound fields. Only
 * the first unbind() call succeeds: target is set to null afterwards, so a second call throws
 * IllegalStateException.
 */
package com.m1905.baike.module.setting.activity;

import android.view.View;

import butterknife.Unbinder;

public class SettingsActivity$$ViewBinder$InnerUnbinder<T extends SettingsActivity> implements Unbinder {
  private T target;

  /**
   * Each view field is filled in by the binder during bind, so its click listener can be removed
   * here.
   */
  View view2131558838;

  View view2131558839;

  View view2131558842;

  View view2131558843;

  View view2131558841;

  protected SettingsActivity$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbind(target);
    target = null;
  }

  protected void unbind(T activity) {
    view2131558838.setOnClickListener(null);
    activity.mActionImageQualityView = null;
    view2131558839.setOnClickListener(null);
    activity.mActionCacheView = null;
    view2131558842.setOnClickListener(null);
    activity.mActionAboutView = null;
    view2131558843.setOnClickListener(null);
    activity.mActionFeedbackView = null;
    activity.linInner = null;
    view2131558841.setOnClickListener(null);
  }
}
