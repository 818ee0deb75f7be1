/*
 * Clears every view reference that the matching binder stored on a HotVideoDetailActivity, so the
 * activity no longer holds its views once unbinding is done.
 */
package com.m1905.baike.module.main.hot.activity;

import butterknife.Unbinder;

public class HotVideoDetailActivity$$ViewBinder$InnerUnbinder<T extends HotVideoDetailActivity> implements Unbinder {
  private T target;

  protected HotVideoDetailActivity$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  /**
   * Nulling target after the first clear makes a second call throw; unbind(T) does the per-field
   * clearing and can be overridden.
   */
  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbind(target);
    target = null;
  }

  protected void unbind(T target) {
    target.mVideoContainer = null;
    target.mVideoView = null;
    target.tvTitle = null;
    target.viewLoad = null;
    target.tvContent = null;
    target.ivIcon = null;
    target.tvDescription = null;
    target.etCommentEdit = null;
    target.relComment = null;
    target.tvCommentNum = null;
    target.relLikes = null;
    target.ivLike = null;
    target.tvLikeNum = null;
    target.relShare = null;
    target.tvVideoDescription = null;
    target.tvFrom = null;
    target.tvTime = null;
    target.viewShare = null;
  }
}
