/*
 * Fills each view field of an InfoActivity by finding it in the given source and casting it to the
 * field's type, then returns an object that clears those fields again. bind and createUnbinder
 * share the same target: the unbinder is made first, and unbinding later nulls exactly the
 * twenty-one fields assigned here. Every lookup is required and runs in order. If a lookup or cast
 * fails partway through, the fields before it stay set.
 */
package com.m1905.baike.module.film.detail.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class InfoActivity$$ViewBinder<T extends InfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, through the overridable createUnbinder. It only
    // stores the target, so no view needs to exist yet.
    InfoActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup. Each pair of lines finds the view by numeric id and
    // then casts it, passing the same id and field description both times so that a failure names
    // the field.
    View view;
    view = finder.findRequiredView(source, 2131558586, "field 'tvName'");
    target.tvName = finder.castView(view, 2131558586, "field 'tvName'");
    view = finder.findRequiredView(source, 2131558647, "field 'tvEngName'");
    target.tvEngName = finder.castView(view, 2131558647, "field 'tvEngName'");
    view = finder.findRequiredView(source, 2131558632, "field 'tvScore'");
    target.tvScore = finder.castView(view, 2131558632, "field 'tvScore'");
    view = finder.findRequiredView(source, 2131558522, "field 'tvDirector'");
    target.tvDirector = finder.castView(view, 2131558522, "field 'tvDirector'");
    view = finder.findRequiredView(source, 2131558526, "field 'tvActor'");
    target.tvActor = finder.castView(view, 2131558526, "field 'tvActor'");
    view = finder.findRequiredView(source, 2131558652, "field 'tvType'");
    target.tvType = finder.castView(view, 2131558652, "field 'tvType'");
    view = finder.findRequiredView(source, 2131558654, "field 'tvYear'");
    target.tvYear = finder.castView(view, 2131558654, "field 'tvYear'");
    view = finder.findRequiredView(source, 2131558656, "field 'tvOnline'");
    target.tvOnline = finder.castView(view, 2131558656, "field 'tvOnline'");
    view = finder.findRequiredView(source, 2131558658, "field 'tvClime'");
    target.tvClime = finder.castView(view, 2131558658, "field 'tvClime'");
    view = finder.findRequiredView(source, 2131558660, "field 'tvTime'");
    target.tvTime = finder.castView(view, 2131558660, "field 'tvTime'");
    // The lltX row containers follow. InfoActivity makes each one visible only when its matching
    // text value is not empty.
    view = finder.findRequiredView(source, 2131558645, "field 'lltName'");
    target.lltName = finder.castView(view, 2131558645, "field 'lltName'");
    view = finder.findRequiredView(source, 2131558646, "field 'lltEngName'");
    target.lltEngName = finder.castView(view, 2131558646, "field 'lltEngName'");
    view = finder.findRequiredView(source, 2131558648, "field 'lltScore'");
    target.lltScore = finder.castView(view, 2131558648, "field 'lltScore'");
    view = finder.findRequiredView(source, 2131558649, "field 'lltDirector'");
    target.lltDirector = finder.castView(view, 2131558649, "field 'lltDirector'");
    view = finder.findRequiredView(source, 2131558650, "field 'lltActor'");
    target.lltActor = finder.castView(view, 2131558650, "field 'lltActor'");
    view = finder.findRequiredView(source, 2131558651, "field 'lltType'");
    target.lltType = finder.castView(view, 2131558651, "field 'lltType'");
    view = finder.findRequiredView(source, 2131558653, "field 'lltYear'");
    target.lltYear = finder.castView(view, 2131558653, "field 'lltYear'");
    view = finder.findRequiredView(source, 2131558655, "field 'lltOnline'");
    target.lltOnline = finder.castView(view, 2131558655, "field 'lltOnline'");
    view = finder.findRequiredView(source, 2131558657, "field 'lltClime'");
    target.lltClime = finder.castView(view, 2131558657, "field 'lltClime'");
    view = finder.findRequiredView(source, 2131558659, "field 'lltTime'");
    target.lltTime = finder.castView(view, 2131558659, "field 'lltTime'");
    // This id also appears for lltContent in ActorsAdapter$ViewHolder$$ViewBinder, as do the ids
    // used here for tvName and tvEngName.
    view = finder.findRequiredView(source, 2131558520, "field 'lltContent'");
    target.lltContent = finder.castView(view, 2131558520, "field 'lltContent'");
    return unbinder;
  }

  /**
   * Overridable factory for the unbinder. bind calls it once per call with the same target it
   * fills.
   */
  protected InfoActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new InfoActivity$$ViewBinder$InnerUnbinder<T>(target);
  }
}
