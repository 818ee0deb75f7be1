/*
 * Binds ImageAct's five views by looking up each required id in source and casting the view into
 * its field. Only the loading view also gets a click listener, so it is the only view recorded on
 * the unbinder for later cleanup. A missing id or a view of the wrong type makes bind fail before
 * the remaining fields are set.
 */
package com.m1905.baike.module.star.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;

public class ImageAct$$ViewBinder<T extends ImageAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T act, Object source) {
    ImageAct$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(act);
    View view;
    view = finder.findRequiredView(source, 2131558569, "field 'tvCount'");
    act.tvCount = finder.castView(view, 2131558569, "field 'tvCount'");
    view = finder.findRequiredView(source, 2131558568, "field 'rltCount'");
    act.rltCount = finder.castView(view, 2131558568, "field 'rltCount'");
    view = finder.findRequiredView(source, 2131558671, "field 'gvImage'");
    act.gvImage = finder.castView(view, 2131558671, "field 'gvImage'");
    view = finder.findRequiredView(source, 2131558518, "field 'lvLoading' and method 'onClick'");
    act.lvLoading = finder.castView(view, 2131558518, "field 'lvLoading'");
    unbinder.view2131558518 = view;
    // Clicks are debounced and call the no-argument onClick(), so the clicked view is not passed
    // on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        act.onClick();
      }
    });
    view = finder.findRequiredView(source, 2131558516, "field 'srlParent'");
    act.srlParent = finder.castView(view, 2131558516, "field 'srlParent'");
    return unbinder;
  }

  protected ImageAct$$ViewBinder$InnerUnbinder<T> createUnbinder(T act) {
    return new ImageAct$$ViewBinder$InnerUnbinder<>(act);
  }
}
