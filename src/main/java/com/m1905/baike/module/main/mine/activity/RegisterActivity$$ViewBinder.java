/*
 * Looks up each view of a RegisterActivity layout in source and stores it in the activity's
 * matching field, then returns an unbinder that nulls those same fields. Both classes must list
 * the same nine fields, or a view stays referenced after unbind.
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

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  public RegisterActivity$$ViewBinder() {
  }

  /**
   * Each field takes two steps: findRequiredView throws when the id is absent from source, and
   * castView throws when the found view is not the field's type. The quoted field name in both
   * calls names the field in that error, and the same id is passed to both calls.
   */
  public Unbinder bind(final Finder finder, final T target, Object source) {
    RegisterActivity$$ViewBinder$InnerUnbinder<T> unbinder = this.createUnbinder(target);
    View view;
    view = (View)finder.findRequiredView(source, 2131558665, "field \'ivBack\'");
    target.ivBack = (ImageView)finder.castView(view, 2131558665, "field \'ivBack\'");
    view = (View)finder.findRequiredView(source, 2131558623, "field \'tvTitle\'");
    target.tvTitle = (TextView)finder.castView(view, 2131558623, "field \'tvTitle\'");
    view = (View)finder.findRequiredView(source, 2131558608, "field \'etUsername\'");
    target.etUsername = (EditText)finder.castView(view, 2131558608, "field \'etUsername\'");
    view = (View)finder.findRequiredView(source, 2131558610, "field \'etidentifying\'");
    target.etidentifying = (EditText)finder.castView(view, 2131558610, "field \'etidentifying\'");
    view = (View)finder.findRequiredView(source, 2131558611, "field \'btnIdentifying\'");
    target.btnIdentifying = (Button)finder.castView(view, 2131558611, "field \'btnIdentifying\'");
    view = (View)finder.findRequiredView(source, 2131558612, "field \'etPassword\'");
    target.etPassword = (EditText)finder.castView(view, 2131558612, "field \'etPassword\'");
    view = (View)finder.findRequiredView(source, 2131558685, "field \'btnRegister\'");
    target.btnRegister = (Button)finder.castView(view, 2131558685, "field \'btnRegister\'");
    view = (View)finder.findRequiredView(source, 2131558686, "field \'tvFastLogin\'");
    target.tvFastLogin = (TextView)finder.castView(view, 2131558686, "field \'tvFastLogin\'");
    view = (View)finder.findRequiredView(source, 2131558613, "field \'ivPwd\'");
    target.ivPwd = (ImageView)finder.castView(view, 2131558613, "field \'ivPwd\'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that also clears fields of their own, since
   * bind only ever gets its unbinder from here.
   */
  protected RegisterActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new RegisterActivity$$ViewBinder$InnerUnbinder<>(target);
  }
}
