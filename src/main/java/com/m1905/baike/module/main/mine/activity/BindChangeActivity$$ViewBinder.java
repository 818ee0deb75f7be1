/*
 * Fills BindChangeActivity's view fields from its view tree. bind creates the unbinder first. For
 * each field it finds the required view by numeric id through the Butter Knife Finder, casts it to
 * the field's type and assigns it. It then returns the unbinder, which later nulls the same
 * fields.
 */
package com.m1905.baike.module.main.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class BindChangeActivity$$ViewBinder<T extends BindChangeActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws if the id is absent from source, so every listed field must exist in
   * the inflated layout. The quoted text names the field in that failure message.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    BindChangeActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131558623, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131558623, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131558665, "field 'ivBack'");
    target.ivBack = finder.castView(view, 2131558665, "field 'ivBack'");
    view = finder.findRequiredView(source, 2131558741, "field 'tvNextStep'");
    target.tvNextStep = finder.castView(view, 2131558741, "field 'tvNextStep'");
    view = finder.findRequiredView(source, 2131558616, "field 'rivAvatar'");
    target.rivAvatar = finder.castView(view, 2131558616, "field 'rivAvatar'");
    view = finder.findRequiredView(source, 2131558617, "field 'tvBindName'");
    target.tvBindName = finder.castView(view, 2131558617, "field 'tvBindName'");
    view = finder.findRequiredView(source, 2131558618, "field 'tvBindText'");
    target.tvBindText = finder.castView(view, 2131558618, "field 'tvBindText'");
    return unbinder;
  }

  /**
   * bind uses whatever unbinder this returns.
   */
  protected BindChangeActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new BindChangeActivity$$ViewBinder$InnerUnbinder<T>(target);
  }
}
