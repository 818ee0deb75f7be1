/*
 * Binds ProductsAct's count label, count container, product list, loading view and refresh layout.
 * Each view is looked up as required and cast, and the lookup fails with the quoted field name if
 * the view is missing. The loading view also gets a debounced click listener that calls
 * target.onClick. That view is stored on the unbinder so the listener can be removed on unbind.
 */
package com.m1905.baike.module.star.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;

import com.m1905.baike.module.main.hot.widget.SuperSwipeRefreshLayout;
import com.m1905.baike.view.LoadView;

public class ProductsAct$$ViewBinder<T extends ProductsAct> implements ViewBinder<T> {
  /**
   * target is final because the anonymous click listener captures it.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    ProductsAct$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131558569, "field 'tvCount'");
    target.tvCount = finder.castView(view, 2131558569, "field 'tvCount'");
    view = finder.findRequiredView(source, 2131558568, "field 'rltCount'");
    target.rltCount = finder.castView(view, 2131558568, "field 'rltCount'");
    view = finder.findRequiredView(source, 2131558570, "field 'rvProducts'");
    target.rvProducts = finder.castView(view, 2131558570, "field 'rvProducts'");
    view = finder.findRequiredView(source, 2131558518, "field 'lvLoading' and method 'onClick'");
    target.lvLoading = finder.castView(view, 2131558518, "field 'lvLoading'");
    // The view is stored before the listener is attached, so InnerUnbinder can detach the listener
    // later.
    unbinder.lvLoadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, 2131558516, "field 'srlParent'");
    target.srlParent = finder.castView(view, 2131558516, "field 'srlParent'");
    return unbinder;
  }

  protected ProductsAct$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new ProductsAct$$ViewBinder$InnerUnbinder<T>(target);
  }
}
