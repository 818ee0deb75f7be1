/*
 * Finds each bound view of a HotVideoDetailActivity by resource id inside the given source and
 * stores it in the matching activity field. It returns an unbinder that later nulls those same 18
 * fields. bind creates the unbinder first, then runs one find-and-cast pair per field. The string
 * passed with each lookup names the field in the error that the finder raises when a required view
 * is missing or has the wrong type.
 */
package com.m1905.baike.module.main.hot.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.m1905.baike.R;

public class HotVideoDetailActivity$$ViewBinder<T extends HotVideoDetailActivity> implements ViewBinder<T> {
  /**
   * Fields are filled in declaration order. If any lookup throws, the fields set before it stay
   * set and no unbinder is returned.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    HotVideoDetailActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.video_contanier, "field 'mVideoContainer'");
    target.mVideoContainer = finder.castView(view, R.id.video_contanier, "field 'mVideoContainer'");
    view = finder.findRequiredView(source, R.id.videoview, "field 'mVideoView'");
    target.mVideoView = finder.castView(view, R.id.videoview, "field 'mVideoView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // viewLoad is a plain View, so the found view is stored without a cast; viewShare below is
    // handled the same way.
    view = finder.findRequiredView(source, R.id.view_load, "field 'viewLoad'");
    target.viewLoad = view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tv_description, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.et_comment_edit, "field 'etCommentEdit'");
    target.etCommentEdit = finder.castView(view, R.id.et_comment_edit, "field 'etCommentEdit'");
    view = finder.findRequiredView(source, R.id.rel_comment, "field 'relComment'");
    target.relComment = finder.castView(view, R.id.rel_comment, "field 'relComment'");
    view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum'");
    target.tvCommentNum = finder.castView(view, R.id.tv_comment_num, "field 'tvCommentNum'");
    view = finder.findRequiredView(source, R.id.rel_likes, "field 'relLikes'");
    target.relLikes = finder.castView(view, R.id.rel_likes, "field 'relLikes'");
    view = finder.findRequiredView(source, R.id.iv_like, "field 'ivLike'");
    target.ivLike = finder.castView(view, R.id.iv_like, "field 'ivLike'");
    view = finder.findRequiredView(source, R.id.tv_like_num, "field 'tvLikeNum'");
    target.tvLikeNum = finder.castView(view, R.id.tv_like_num, "field 'tvLikeNum'");
    view = finder.findRequiredView(source, R.id.rel_share, "field 'relShare'");
    target.relShare = finder.castView(view, R.id.rel_share, "field 'relShare'");
    view = finder.findRequiredView(source, R.id.tv_video_description, "field 'tvVideoDescription'");
    target.tvVideoDescription = finder.castView(view, R.id.tv_video_description, "field 'tvVideoDescription'");
    view = finder.findRequiredView(source, R.id.tv_from, "field 'tvFrom'");
    target.tvFrom = finder.castView(view, R.id.tv_from, "field 'tvFrom'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.view_share, "field 'viewShare'");
    target.viewShare = view;
    return unbinder;
  }

  /**
   * Kept protected so a subclass binder can return its own unbinder subclass that clears extra
   * fields.
   */
  protected HotVideoDetailActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(
      T target) {
    return new HotVideoDetailActivity$$ViewBinder$InnerUnbinder<>(target);
  }
}
