/*
 * Looks up each view of AccountManageActivity's layout by resource id and stores it in the
 * matching annotated field, then returns an unbinder that later nulls those same fields. bind
 * creates the unbinder first, fills the fields in declaration order, and hands the unbinder back
 * to the caller.
 */
package com.m1905.baike.module.main.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.m1905.baike.R;

public class AccountManageActivity$$ViewBinder<T extends AccountManageActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass can return its own unbinder type here.
    AccountManageActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair looks up a view that must exist in source and casts it to the field's type; the
    // quoted field name only labels the error ButterKnife raises when the view is missing or of
    // the wrong type.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.rel_name, "field 'relName'");
    target.relName = finder.castView(view, R.id.rel_name, "field 'relName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.rel_phone, "field 'relPhone'");
    target.relPhone = finder.castView(view, R.id.rel_phone, "field 'relPhone'");
    view = finder.findRequiredView(source, R.id.rel_pwd, "field 'relPwd'");
    target.relPwd = finder.castView(view, R.id.rel_pwd, "field 'relPwd'");
    view = finder.findRequiredView(source, R.id.tv_wacha, "field 'tvWacha'");
    target.tvWacha = finder.castView(view, R.id.tv_wacha, "field 'tvWacha'");
    view = finder.findRequiredView(source, R.id.rel_wechat, "field 'relWechat'");
    target.relWechat = finder.castView(view, R.id.rel_wechat, "field 'relWechat'");
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'tvQQ'");
    target.tvQQ = finder.castView(view, R.id.tv_qq, "field 'tvQQ'");
    view = finder.findRequiredView(source, R.id.rel_qq, "field 'relQQ'");
    target.relQQ = finder.castView(view, R.id.rel_qq, "field 'relQQ'");
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'btnExit'");
    target.btnExit = finder.castView(view, R.id.btn_exit, "field 'btnExit'");
    return unbinder;
  }

  protected AccountManageActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new AccountManageActivity$$ViewBinder$InnerUnbinder<T>(target);
  }
}
