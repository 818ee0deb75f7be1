/*
 * Wires the settings activity's views. For each id it looks up a required view in source, casts it
 * into the matching activity field, records it on the unbinder, and routes its clicks through a
 * debouncing listener to the activity's single onClick(View). The unbinder it returns is what
 * later removes these listeners and clears these fields. Views without a listener, such as
 * linInner, are only assigned, and only the activity field is cleared for them later.
 */
package com.m1905.baike.module.setting.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;

import com.m1905.baike.widget.ContentActionView;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T activity, Object source) {
    // The unbinder is created first so that each view can be recorded on it as soon as it is
    // bound; createUnbinder is the hook a subclass can override to supply its own unbinder.
    SettingsActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(activity);
    View view;
    // findRequiredView raises an error instead of returning null when the id is absent, and the
    // description string names the field and method in that error.
    view = finder.findRequiredView(source, 2131558838, "field 'mActionImageQualityView' and method 'onClick'");
    activity.mActionImageQualityView = finder.castView(view, 2131558838, "field 'mActionImageQualityView'");
    unbinder.view2131558838 = view;
    // DebouncingOnClickListener hands the click to doClick, which forwards the clicked view so
    // that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131558839, "field 'mActionCacheView' and method 'onClick'");
    activity.mActionCacheView = finder.castView(view, 2131558839, "field 'mActionCacheView'");
    unbinder.view2131558839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131558842, "field 'mActionAboutView' and method 'onClick'");
    activity.mActionAboutView = finder.castView(view, 2131558842, "field 'mActionAboutView'");
    unbinder.view2131558842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131558843, "field 'mActionFeedbackView' and method 'onClick'");
    activity.mActionFeedbackView = finder.castView(view, 2131558843, "field 'mActionFeedbackView'");
    unbinder.view2131558843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    // linInner is a plain View, so it needs no cast and gets no listener; the unbinder only nulls
    // it.
    activity.linInner = finder.findRequiredView(source, 2131558840, "field 'linInner'");
    // This view has a click handler but no field. It is kept only on the unbinder so that its
    // listener can be removed.
    view = finder.findRequiredView(source, 2131558841, "method 'onClick'");
    unbinder.view2131558841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * A subclass can override this to return an unbinder subclass that clears extra bindings.
   */
  protected SettingsActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T activity) {
    return new SettingsActivity$$ViewBinder$InnerUnbinder<>(activity);
  }
}
