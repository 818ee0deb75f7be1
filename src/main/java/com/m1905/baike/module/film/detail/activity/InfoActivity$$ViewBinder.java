package com.m1905.baike.module.film.detail.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.c;

public class InfoActivity$$ViewBinder<T extends InfoActivity> implements c<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any field is set. It is returned as the only way to clear
    // them.
    InfoActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes two calls with the same number and label: the first is given source, the
    // second the view the first returned. Both numbers in a pair must stay equal.
    view = finder.a(source, 2131558586, "field 'tvName'");
    target.tvName = finder.a(view, 2131558586, "field 'tvName'");
    view = finder.a(source, 2131558647, "field 'tvEngName'");
    target.tvEngName = finder.a(view, 2131558647, "field 'tvEngName'");
    view = finder.a(source, 2131558632, "field 'tvScore'");
    target.tvScore = finder.a(view, 2131558632, "field 'tvScore'");
    view = finder.a(source, 2131558522, "field 'tvDirector'");
    target.tvDirector = finder.a(view, 2131558522, "field 'tvDirector'");
    view = finder.a(source, 2131558526, "field 'tvActor'");
    target.tvActor = finder.a(view, 2131558526, "field 'tvActor'");
    view = finder.a(source, 2131558652, "field 'tvType'");
    target.tvType = finder.a(view, 2131558652, "field 'tvType'");
    view = finder.a(source, 2131558654, "field 'tvYear'");
    target.tvYear = finder.a(view, 2131558654, "field 'tvYear'");
    view = finder.a(source, 2131558656, "field 'tvOnline'");
    target.tvOnline = finder.a(view, 2131558656, "field 'tvOnline'");
    view = finder.a(source, 2131558658, "field 'tvClime'");
    target.tvClime = finder.a(view, 2131558658, "field 'tvClime'");
    view = finder.a(source, 2131558660, "field 'tvTime'");
    target.tvTime = finder.a(view, 2131558660, "field 'tvTime'");
    // tvName, tvEngName and lltContent use the same numbers as the fields of those names in
    // ActorsAdapter$ViewHolder$$ViewBinder.
    view = finder.a(source, 2131558645, "field 'lltName'");
    target.lltName = finder.a(view, 2131558645, "field 'lltName'");
    view = finder.a(source, 2131558646, "field 'lltEngName'");
    target.lltEngName = finder.a(view, 2131558646, "field 'lltEngName'");
    view = finder.a(source, 2131558648, "field 'lltScore'");
    target.lltScore = finder.a(view, 2131558648, "field 'lltScore'");
    view = finder.a(source, 2131558649, "field 'lltDirector'");
    target.lltDirector = finder.a(view, 2131558649, "field 'lltDirector'");
    view = finder.a(source, 2131558650, "field 'lltActor'");
    target.lltActor = finder.a(view, 2131558650, "field 'lltActor'");
    view = finder.a(source, 2131558651, "field 'lltType'");
    target.lltType = finder.a(view, 2131558651, "field 'lltType'");
    view = finder.a(source, 2131558653, "field 'lltYear'");
    target.lltYear = finder.a(view, 2131558653, "field 'lltYear'");
    view = finder.a(source, 2131558655, "field 'lltOnline'");
    target.lltOnline = finder.a(view, 2131558655, "field 'lltOnline'");
    view = finder.a(source, 2131558657, "field 'lltClime'");
    target.lltClime = finder.a(view, 2131558657, "field 'lltClime'");
    view = finder.a(source, 2131558659, "field 'lltTime'");
    target.lltTime = finder.a(view, 2131558659, "field 'lltTime'");
    view = finder.a(source, 2131558520, "field 'lltContent'");
    target.lltContent = finder.a(view, 2131558520, "field 'lltContent'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply an unbinder that clears extra fields.
   */
  protected InfoActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new InfoActivity$$ViewBinder$InnerUnbinder<T>(target);
  }
}
