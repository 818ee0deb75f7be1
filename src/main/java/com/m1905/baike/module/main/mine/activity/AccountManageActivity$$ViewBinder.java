package com.m1905.baike.module.main.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.c;

import com.m1905.baike.R;

public class AccountManageActivity$$ViewBinder<T extends AccountManageActivity> implements c<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and returned once every field is assigned.
    AccountManageActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.a(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.a(view, R.id.iv_back, "field 'ivBack'");
    view = finder.a(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.a(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.a(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.a(view, R.id.tv_name, "field 'tvName'");
    view = finder.a(source, R.id.rel_name, "field 'relName'");
    target.relName = finder.a(view, R.id.rel_name, "field 'relName'");
    view = finder.a(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.a(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.a(source, R.id.rel_phone, "field 'relPhone'");
    target.relPhone = finder.a(view, R.id.rel_phone, "field 'relPhone'");
    view = finder.a(source, R.id.rel_pwd, "field 'relPwd'");
    target.relPwd = finder.a(view, R.id.rel_pwd, "field 'relPwd'");
    view = finder.a(source, R.id.tv_wacha, "field 'tvWacha'");
    target.tvWacha = finder.a(view, R.id.tv_wacha, "field 'tvWacha'");
    view = finder.a(source, R.id.rel_wechat, "field 'relWechat'");
    target.relWechat = finder.a(view, R.id.rel_wechat, "field 'relWechat'");
    view = finder.a(source, R.id.tv_qq, "field 'tvQQ'");
    target.tvQQ = finder.a(view, R.id.tv_qq, "field 'tvQQ'");
    view = finder.a(source, R.id.rel_qq, "field 'relQQ'");
    target.relQQ = finder.a(view, R.id.rel_qq, "field 'relQQ'");
    view = finder.a(source, R.id.btn_exit, "field 'btnExit'");
    target.btnExit = finder.a(view, R.id.btn_exit, "field 'btnExit'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return an unbinder that also clears its own extra fields.
   */
  protected AccountManageActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new AccountManageActivity$$ViewBinder$InnerUnbinder<T>(target);
  }
}
