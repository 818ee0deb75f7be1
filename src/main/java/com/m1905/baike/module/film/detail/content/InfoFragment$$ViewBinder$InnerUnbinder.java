/*
 * Clears every view field and click listener that InfoFragment$$ViewBinder set on an InfoFragment,
 * so the fragment no longer holds its views. unbind() delegates to unbind(T), then drops the
 * target.
 */
package com.m1905.baike.module.film.detail.content;

import android.view.View;

import butterknife.Unbinder;

public class InfoFragment$$ViewBinder$InnerUnbinder<T extends InfoFragment> implements Unbinder {
  private T target;

  View videoMoreView;
  View imageMoreView;

  protected InfoFragment$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    // A second call throws, because target is set to null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbind(target);
    target = null;
  }

  protected void unbind(final T target) {
    target.rvRole = null;
    target.rvImage = null;
    target.tvVideoNumber = null;

    // videoMoreView and imageMoreView must already have been set by bind(); otherwise these calls
    // throw NullPointerException.
    videoMoreView.setOnClickListener(null);
    target.vVideoMore = null;
    target.tvImageNumber = null;

    imageMoreView.setOnClickListener(null);
    target.vImageMore = null;
    target.rvAwards = null;
    target.tvGuide = null;
    target.tvGainsOne = null;
    target.tvGainsOneUnit = null;
    target.tvGainsAll = null;
    target.tvGainsAllUnit = null;
    target.vRole = null;
    target.vVideoImage = null;
    target.vAward = null;
    target.vGuide = null;
    target.vGain = null;
  }
}
