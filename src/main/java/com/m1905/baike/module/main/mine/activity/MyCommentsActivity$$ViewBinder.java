/*
 * Looks up MyCommentsActivity's refresh layout, list and loading view by numeric id in source,
 * casts each to its field type and assigns it, then returns an unbinder that clears them. No click
 * listeners are attached, so the unbinder holds only the target.
 */
package com.m1905.baike.module.main.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.m1905.baike.view.LoadView;
import com.m1905.baike.widget.HeaderListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MyCommentsActivity$$ViewBinder<T extends MyCommentsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    MyCommentsActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, 2131558836, "field 'pflRefresh'");
    target.pflRefresh = (PtrFrameLayout) finder.castView(view, 2131558836, "field 'pflRefresh'");
    view = (View) finder.findRequiredView(source, 2131558837, "field 'rvComments'");
    target.rvComments = (HeaderListView) finder.castView(view, 2131558837, "field 'rvComments'");
    view = (View) finder.findRequiredView(source, 2131558518, "field 'lvLoading'");
    target.lvLoading = (LoadView) finder.castView(view, 2131558518, "field 'lvLoading'");
    return unbinder;
  }

  /**
   * Protected hook for supplying the unbinder; the raw-type construction is unchecked.
   */
  protected MyCommentsActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new MyCommentsActivity$$ViewBinder$InnerUnbinder(target);
  }
}
