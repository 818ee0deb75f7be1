/*
 * Binds the records list, the action text and the loading view to their layout ids, and wires
 * clicks on the action text to the fragment's onClick. The clicked view is stored on the unbinder
 * so that unbind can later remove the listener.
 */
package com.m1905.baike.module.search.content;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;

import com.m1905.baike.R;
import com.m1905.baike.view.LoadView;
import com.m1905.baike.widget.XListView;

@SuppressWarnings("ALL")
public class TopsFragment$$ViewBinder<T extends com.m1905.baike.module.search.content.TopsFragment> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    TopsFragment$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    target.lvRecords = (XListView) finder.castView((View) finder.findRequiredView(source, R.id.lyt_search_records, "field 'lvRecords'"), R.id.lyt_search_records, "field 'lvRecords'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_records_action, "field 'tvAction' and method 'onClick'");
    target.tvAction = (TextView) finder.castView(view, R.id.tv_records_action, "field 'tvAction'");
    unbinder.tvActionView = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.lvLoading = (LoadView) finder.castView((View) finder.findRequiredView(source, R.id.lyt_search_load, "field 'lvLoading'"), R.id.lyt_search_load, "field 'lvLoading'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder type.
   */
  protected TopsFragment$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new TopsFragment$$ViewBinder$InnerUnbinder<>(target);
  }
}
