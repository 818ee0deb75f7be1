/*
 * Assigns BindSuccessActivity's three view fields. Each required view is found by numeric id with
 * the Butter Knife Finder and cast to the field's type. bind then returns the unbinder that later
 * clears them.
 */
package com.m1905.baike.module.main.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class BindSuccessActivity$$ViewBinder<T extends BindSuccessActivity> implements ViewBinder<T> {
  /**
   * A missing id makes findRequiredView throw, leaving the later fields unassigned.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    BindSuccessActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131558665, "field 'ivBack'");
    target.ivBack = finder.castView(view, 2131558665, "field 'ivBack'");
    view = finder.findRequiredView(source, 2131558623, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131558623, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131558741, "field 'tvNextStep'");
    target.tvNextStep = finder.castView(view, 2131558741, "field 'tvNextStep'");
    return unbinder;
  }

  /**
   * bind returns whatever this creates, so an override here changes what unbind clears.
   */
  protected BindSuccessActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new BindSuccessActivity$$ViewBinder$InnerUnbinder<T>(target);
  }
}
