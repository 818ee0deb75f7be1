/*
 * Wires BindPhoneActivity's thirteen view fields to views in its layout. bind creates the unbinder
 * first. For each field it finds the required view by numeric id through the Butter Knife Finder,
 * casts it to the field type and assigns it. It then returns the unbinder so the fields can be
 * nulled later.
 */
package com.m1905.baike.module.main.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ViewBinder<T> {
  /**
   * Lookups run in field order. If any id is missing from source, findRequiredView throws and the
   * remaining fields stay unset; the quoted text names the field in the message.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    BindPhoneActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131558665, "field 'ivBack'");
    target.ivBack = finder.castView(view, 2131558665, "field 'ivBack'");
    view = finder.findRequiredView(source, 2131558623, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131558623, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131558741, "field 'tvNextStep'");
    target.tvNextStep = finder.castView(view, 2131558741, "field 'tvNextStep'");
    view = finder.findRequiredView(source, 2131558608, "field 'etUsername'");
    target.etUsername = finder.castView(view, 2131558608, "field 'etUsername'");
    view = finder.findRequiredView(source, 2131558610, "field 'etidentifying'");
    target.etidentifying = finder.castView(view, 2131558610, "field 'etidentifying'");
    view = finder.findRequiredView(source, 2131558612, "field 'etPassword'");
    target.etPassword = finder.castView(view, 2131558612, "field 'etPassword'");
    view = finder.findRequiredView(source, 2131558611, "field 'btnIdentifying'");
    target.btnIdentifying = finder.castView(view, 2131558611, "field 'btnIdentifying'");
    view = finder.findRequiredView(source, 2131558606, "field 'llPhone'");
    target.llPhone = finder.castView(view, 2131558606, "field 'llPhone'");
    view = finder.findRequiredView(source, 2131558589, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, 2131558589, "field 'tvPhone'");
    view = finder.findRequiredView(source, 2131558590, "field 'relPwd'");
    target.relPwd = finder.castView(view, 2131558590, "field 'relPwd'");
    // viewLastLine is declared as a plain View, so the found view is assigned directly with no
    // castView step.
    target.viewLastLine = finder.findRequiredView(source, 2131558614, "field 'viewLastLine'");
    view = finder.findRequiredView(source, 2131558613, "field 'ivPwd'");
    target.ivPwd = finder.castView(view, 2131558613, "field 'ivPwd'");
    view = finder.findRequiredView(source, 2131558558, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, 2131558558, "field 'tvCancel'");
    return unbinder;
  }

  /**
   * bind uses whatever unbinder this returns, so an override here changes what unbind clears.
   */
  protected BindPhoneActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new BindPhoneActivity$$ViewBinder$InnerUnbinder<T>(target);
  }
}
