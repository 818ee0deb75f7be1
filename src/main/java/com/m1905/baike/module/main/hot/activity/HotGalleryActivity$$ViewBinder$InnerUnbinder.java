/*
 * Releases the view references bound into a HotGalleryActivity, so that the activity no longer
 * holds them once unbind() runs.
 */
package com.m1905.baike.module.main.hot.activity;

import butterknife.Unbinder;

public class HotGalleryActivity$$ViewBinder$InnerUnbinder<T extends HotGalleryActivity> implements Unbinder {
  private T target;

  protected HotGalleryActivity$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  /**
   * Runs only once per instance: target is cleared afterward, so a second call throws
   * IllegalStateException.
   */
  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbind(target);
    target = null;
  }

  /**
   * Sets every bound view field of the activity to null; a subclass can override this to clear
   * more.
   */
  protected void unbind(T target) {
    target.vpFilmPhoto = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvPageIndex = null;
    target.etvDesc = null;
    target.expandable_text = null;
    target.etCommentEdit = null;
    target.relComment = null;
    target.relLikes = null;
    target.ivLike = null;
    target.tvLikeNum = null;
    target.relShare = null;
    target.viewLoad = null;
    target.tvContent = null;
    target.ivIcon = null;
    target.tvDescription = null;
    target.viewShare = null;
  }
}
