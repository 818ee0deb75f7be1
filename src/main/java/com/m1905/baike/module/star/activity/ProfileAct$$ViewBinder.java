/*
 * Binds ProfileAct's text field with a required view lookup that fails with the quoted field name
 * if the view is missing, casts it, and returns an unbinder holding the target.
 */
package com.m1905.baike.module.star.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ProfileAct$$ViewBinder<T extends ProfileAct> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ProfileAct$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131558681, "field 'tvContent'");
    target.tvContent = finder.castView(view, 2131558681, "field 'tvContent'");
    return unbinder;
  }

  protected ProfileAct$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new ProfileAct$$ViewBinder$InnerUnbinder<T>(target);
  }
}
