/*
 * Finds each of the five views of a SetPwdActivity layout in source and assigns it to the
 * activity's field, then returns the unbinder that nulls the same fields.
 */
package com.m1905.baike.module.main.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SetPwdActivity$$ViewBinder<T extends SetPwdActivity> implements ViewBinder<T> {
  public SetPwdActivity$$ViewBinder() {
  }

  /**
   * For each field, findRequiredView throws if the id is missing and castView throws if the view
   * has another type; the quoted field name identifies the field in that error. A new bound field
   * needs a matching line here and in the unbinder.
   */
  public Unbinder bind(final Finder finder, final T target, Object source) {
    SetPwdActivity$$ViewBinder$InnerUnbinder<T> unbinder = this.createUnbinder(target);
    View view;
    view = (View)finder.findRequiredView(source, 2131558665, "field \'ivBack\'");
    target.ivBack = (ImageView)finder.castView(view, 2131558665, "field \'ivBack\'");
    view = (View)finder.findRequiredView(source, 2131558623, "field \'tvTitle\'");
    target.tvTitle = (TextView)finder.castView(view, 2131558623, "field \'tvTitle\'");
    view = (View)finder.findRequiredView(source, 2131558612, "field \'etPassword\'");
    target.etPassword = (EditText)finder.castView(view, 2131558612, "field \'etPassword\'");
    view = (View)finder.findRequiredView(source, 2131558620, "field \'etPasswordConf\'");
    target.etPasswordConf = (EditText)finder.castView(view, 2131558620, "field \'etPasswordConf\'");
    view = (View)finder.findRequiredView(source, 2131558689, "field \'btnSubmit\'");
    target.btnSubmit = (Button)finder.castView(view, 2131558689, "field \'btnSubmit\'");
    return unbinder;
  }

  protected SetPwdActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new SetPwdActivity$$ViewBinder$InnerUnbinder<>(target);
  }
}
