/*
 * Finds the activity's four required views in source, casts them and stores them in the target's
 * fields. It also wires a debounced click on the loading view to target.onClick. The returned
 * unbinder keeps that view so that unbind can remove the listener again.
 */
package com.m1905.baike.module.film.detail.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;

import com.m1905.baike.R;
import com.m1905.baike.module.main.hot.widget.SuperSwipeRefreshLayout;
import com.m1905.baike.view.LoadView;
import com.m1905.baike.widget.TitleBar;

public class CaseNewsActivity$$ViewBinder<T extends CaseNewsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    CaseNewsActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTitleBar = (TitleBar) finder.castView((View) finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'"), R.id.titlebar, "field 'mTitleBar'");
    target.rvCase = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_case, "field 'rvCase'"), R.id.rv_case, "field 'rvCase'");
    target.srlParent = (SuperSwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_parent, "field 'srlParent'"), R.id.srl_parent, "field 'srlParent'");
    View view;
    // The loading view is looked up once and used for both the field and the click listener, and a
    // missing id fails here with both uses named in the message.
    view = (View) finder.findRequiredView(source, R.id.lv_loading, "field 'lvLoading' and method 'onClick'");
    target.lvLoading = (LoadView) finder.castView(view, R.id.lv_loading, "field 'lvLoading'");
    // The unbinder needs this reference because it clears the listener on unbind.
    unbinder.view2131558518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected CaseNewsActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new CaseNewsActivity$$ViewBinder$InnerUnbinder<>(target);
  }
}
