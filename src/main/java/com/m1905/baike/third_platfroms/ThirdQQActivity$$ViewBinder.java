/*
 * Binds the three views ThirdQQActivity declares, looking each up by resource id in the source and
 * casting it to the field's type. It returns an unbinder that later clears those same fields.
 */
package com.m1905.baike.third_platfroms;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ThirdQQActivity$$ViewBinder<T extends com.m1905.baike.third_platfroms.ThirdQQActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup. createUnbinder is a protected hook, so a subclass
    // can supply its own unbinder.
    ThirdQQActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, so a failed lookup or cast can report which binding
    // broke.
    view = finder.findRequiredView(source, 2131558665, "field 'ivBack'");
    target.ivBack = (ImageView) finder.castView(view, 2131558665, "field 'ivBack'");
    view = finder.findRequiredView(source, 2131558623, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, 2131558623, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131558707, "field 'wvLogin'");
    target.wvLogin = (WebView) finder.castView(view, 2131558707, "field 'wvLogin'");
    return unbinder;
  }

  protected ThirdQQActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new ThirdQQActivity$$ViewBinder$InnerUnbinder<T>(target);
  }
}
