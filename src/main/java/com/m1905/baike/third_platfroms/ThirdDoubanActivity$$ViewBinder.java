/*
 * Looks up the activity's back icon, title text and login web view by resource id in the given
 * source, then casts each view and assigns it to its field. It returns the unbinder that later
 * nulls those same three fields.
 */
package com.m1905.baike.third_platfroms;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ThirdDoubanActivity$$ViewBinder<T extends ThirdDoubanActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass can return a different unbinder; the one made
    // here keeps target until unbind is called.
    ThirdDoubanActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, 2131558665, "field 'ivBack'");
    target.ivBack = (ImageView) finder.castView(view, 2131558665, "field 'ivBack'");
    view = (View) finder.findRequiredView(source, 2131558623, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, 2131558623, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, 2131558707, "field 'wvLogin'");
    target.wvLogin = (WebView) finder.castView(view, 2131558707, "field 'wvLogin'");
    return unbinder;
  }

  protected ThirdDoubanActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new ThirdDoubanActivity$$ViewBinder$InnerUnbinder<T>(target);
  }
}
