/*
 * Fills the view fields of a LoginActivity. bind looks up each of the eleven views by resource id
 * in source, casts it to the field's type and assigns it. It then returns an unbinder that later
 * nulls the same fields, so the field lists of the binder and the unbinder must stay in step.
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

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but returned only after all eleven fields are set,
    // so if a lookup throws, no unbinder reaches the caller.
    LoginActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // and castView fails when the view is not of the field's type.
    target.ivBack = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131558665, "field 'ivBack'"), 2131558665, "field 'ivBack'");
    target.etUsername = (EditText) finder.castView((View) finder.findRequiredView(source, 2131558608, "field 'etUsername'"), 2131558608, "field 'etUsername'");
    target.etPassword = (EditText) finder.castView((View) finder.findRequiredView(source, 2131558612, "field 'etPassword'"), 2131558612, "field 'etPassword'");
    target.tvFindPwd = (TextView) finder.castView((View) finder.findRequiredView(source, 2131558674, "field 'tvFindPwd'"), 2131558674, "field 'tvFindPwd'");
    target.tvRegister = (TextView) finder.castView((View) finder.findRequiredView(source, 2131558675, "field 'tvRegister'"), 2131558675, "field 'tvRegister'");
    target.btnLogin = (Button) finder.castView((View) finder.findRequiredView(source, 2131558676, "field 'btnLogin'"), 2131558676, "field 'btnLogin'");
    target.ivWecha = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131558678, "field 'ivWecha'"), 2131558678, "field 'ivWecha'");
    target.ivWeibo = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131558593, "field 'ivWeibo'"), 2131558593, "field 'ivWeibo'");
    target.ivQQ = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131558601, "field 'ivQQ'"), 2131558601, "field 'ivQQ'");
    target.ivDouban = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131558679, "field 'ivDouban'"), 2131558679, "field 'ivDouban'");
    // viewPro is declared as a plain View, so it needs no cast step.
    target.viewPro = (View) finder.findRequiredView(source, 2131558680, "field 'viewPro'");
    return unbinder;
  }

  /**
   * A protected hook, so a subclass binder can return its own unbinder subclass that also clears
   * extra fields.
   */
  protected LoginActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new LoginActivity$$ViewBinder$InnerUnbinder<T>(target);
  }
}
