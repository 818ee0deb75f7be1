/*
 * Binds QuestionActivity's list, title and back views for ButterKnife. Each view is looked up by
 * numeric id in the source and cast to its field's type. The method then returns an unbinder that
 * holds the activity.
 */
package com.m1905.baike.module.about.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class QuestionActivity$$ViewBinder<T extends QuestionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first and returned only after all three lookups succeed, so a view
    // missing from a required lookup stops binding before return.
    QuestionActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, 2131558682, "field 'lvQues'");
    target.lvQues = (ListView) finder.castView(view, 2131558682, "field 'lvQues'");
    view = (View) finder.findRequiredView(source, 2131558623, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, 2131558623, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, 2131558665, "field 'ivBack'");
    target.ivBack = (ImageView) finder.castView(view, 2131558665, "field 'ivBack'");
    return unbinder;
  }

  /**
   * This is protected so a subclass can return its own unbinder that clears more fields.
   */
  protected QuestionActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new QuestionActivity$$ViewBinder$InnerUnbinder<T>(target);
  }
}
