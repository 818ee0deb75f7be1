/*
 * Binds the results fragment's list and loading view to their layout ids and returns the unbinder
 * that clears them again. Each lookup is required, and the description string names the field in
 * the failure when a view is missing or has the wrong type.
 */
package com.m1905.baike.module.search.content;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.m1905.baike.R;
import com.m1905.baike.view.LoadView;

@SuppressWarnings("ALL")
public class ResultsFragment$$ViewBinder<T extends com.m1905.baike.module.search.content.ResultsFragment> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ResultsFragment$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    target.lvResults = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lyt_search_results, "field 'lvResults'"), R.id.lyt_search_results, "field 'lvResults'");
    target.lvLoading = (LoadView) finder.castView((View) finder.findRequiredView(source, R.id.lyt_search_load, "field 'lvLoading'"), R.id.lyt_search_load, "field 'lvLoading'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder type.
   */
  protected ResultsFragment$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new ResultsFragment$$ViewBinder$InnerUnbinder<>(target);
  }
}
