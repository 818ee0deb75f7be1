/*
 * Releases what the binder set up on a StarDetailAct. The binder fills the five view fields below
 * with the views it gave click listeners. Later, unbind nulls every bound field of the target and
 * removes those listeners. The target reference alone records whether unbinding has already
 * happened.
 */
package com.m1905.baike.module.star.activity;

import android.view.View;

import butterknife.Unbinder;

public class StarDetailAct$$ViewBinder$InnerUnbinder<T extends StarDetailAct> implements Unbinder {
  private T target;

  /**
   * The binder sets these before it returns this object. Each one holds a view whose click
   * listener unbind must clear.
   */
  View view2131558699;

  View view2131558703;

  View view2131558822;

  View view2131558824;

  View view2131558788;

  protected StarDetailAct$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    // A second call finds target null and throws, because target is cleared at the end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbind(target);
    target = null;
  }

  protected void unbind(T target) {
    target.ivBackground = null;
    target.ivAvator = null;
    target.tvNameChinese = null;
    target.tvNameEnglish = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.prlBackground = null;
    target.pllTopContent = null;
    target.mTitleBar = null;
    target.toolbar = null;
    target.appbar = null;
    target.tvSex = null;
    target.tvConstellation = null;
    target.tvType = null;
    target.tvStarBirthday = null;
    target.tvStarBirthplace = null;
    target.tvDescription = null;
    target.ivDescMore = null;
    target.rvMovies = null;
    target.rvAwards = null;
    target.vAward = null;
    target.lvLoading = null;
    view2131558699.setOnClickListener(null);
    target.lltStarInfo = null;
    view2131558703.setOnClickListener(null);
    target.lltDescription = null;
    target.nScroll = null;
    target.rvImage = null;
    target.tvVideoNumber = null;
    view2131558822.setOnClickListener(null);
    target.vVideoMore = null;
    target.tvImageNumber = null;
    view2131558824.setOnClickListener(null);
    target.vImageMore = null;
    target.vVideoImage = null;
    target.rvInformation = null;
    view2131558788.setOnClickListener(null);
    target.lltCaseMore = null;
    target.lltcase = null;
    target.lltProduct = null;
  }
}
