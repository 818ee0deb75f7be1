package com.m1905.baike.module.main.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.c;

/**
 * Binds the activity's five view fields from source and returns the unbinder that later nulls the
 * same five.
 */
public class SetPwdActivity$$ViewBinder<T extends SetPwdActivity> implements c<T> {
  public SetPwdActivity$$ViewBinder() {
  }

  public Unbinder bind(final Finder finder, final T target, Object source) {
    SetPwdActivity$$ViewBinder$InnerUnbinder<T> unbinder = this.createUnbinder(target);
    View view;
    view = (View)finder.a(source, 2131558665, "field \'ivBack\'");
    target.ivBack = (ImageView)finder.a(view, 2131558665, "field \'ivBack\'");
    view = (View)finder.a(source, 2131558623, "field \'tvTitle\'");
    target.tvTitle = (TextView)finder.a(view, 2131558623, "field \'tvTitle\'");
    view = (View)finder.a(source, 2131558612, "field \'etPassword\'");
    target.etPassword = (EditText)finder.a(view, 2131558612, "field \'etPassword\'");
    view = (View)finder.a(source, 2131558620, "field \'etPasswordConf\'");
    target.etPasswordConf = (EditText)finder.a(view, 2131558620, "field \'etPasswordConf\'");
    // Any field added here also needs to be cleared in the matching unbinder.
    view = (View)finder.a(source, 2131558689, "field \'btnSubmit\'");
    target.btnSubmit = (Button)finder.a(view, 2131558689, "field \'btnSubmit\'");
    return unbinder;
  }

  protected SetPwdActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new SetPwdActivity$$ViewBinder$InnerUnbinder<>(target);
  }
}
