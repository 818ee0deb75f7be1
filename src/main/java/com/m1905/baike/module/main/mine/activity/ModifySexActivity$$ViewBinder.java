/*
 * Binds ModifySexActivity's fields to views found in source. Each view is looked up by numeric id,
 * cast to the field's type and assigned. The cancel and next-step views also get debounced click
 * listeners that forward to target.onClick. Those same two view objects are stored in the returned
 * unbinder, which later clears the listeners and fields, so bind must run for a target before its
 * unbinder is used.
 */
package com.m1905.baike.module.main.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;

public class ModifySexActivity$$ViewBinder<T extends ModifySexActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so the two clickable views can be recorded on it as they are bound.
    ModifySexActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description text names the field and method in the failure message when the view is
    // missing or has the wrong type.
    view = (View) finder.findRequiredView(source, 2131558558, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = (TextView) finder.castView(view, 2131558558, "field 'tvCancel'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, 2131558665, "field 'ivBack'");
    target.ivBack = (ImageView) finder.castView(view, 2131558665, "field 'ivBack'");
    view = (View) finder.findRequiredView(source, 2131558623, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, 2131558623, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, 2131558741, "field 'tvNextStep' and method 'onClick'");
    target.tvNextStep = (TextView) finder.castView(view, 2131558741, "field 'tvNextStep'");
    unbinder.nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, 2131558563, "field 'btnGirl'");
    target.btnGirl = (RadioButton) finder.castView(view, 2131558563, "field 'btnGirl'");
    view = (View) finder.findRequiredView(source, 2131558564, "field 'btnBoy'");
    target.btnBoy = (RadioButton) finder.castView(view, 2131558564, "field 'btnBoy'");
    view = (View) finder.findRequiredView(source, 2131558562, "field 'rgpSex'");
    target.rgpSex = (RadioGroup) finder.castView(view, 2131558562, "field 'rgpSex'");
    return unbinder;
  }

  /**
   * Protected hook that a subclass can override to supply its own unbinder; the raw-type
   * construction is unchecked.
   */
  protected ModifySexActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new ModifySexActivity$$ViewBinder$InnerUnbinder(target);
  }
}
