/*
 * Binds InfoAct's title bar and list fields. Each view is looked up with findRequiredView, which
 * fails with the quoted field name if the view is missing, and is then cast to the field's type.
 * The returned unbinder holds the target so those fields can later be nulled.
 */
package com.m1905.baike.module.star.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.m1905.baike.widget.TitleBar;

public class InfoAct$$ViewBinder<T extends InfoAct> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InfoAct$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131558513, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, 2131558513, "field 'mTitleBar'");
    view = finder.findRequiredView(source, 2131558560, "field 'rvInfos'");
    target.rvInfos = finder.castView(view, 2131558560, "field 'rvInfos'");
    return unbinder;
  }

  protected InfoAct$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new InfoAct$$ViewBinder$InnerUnbinder<T>(target);
  }
}
