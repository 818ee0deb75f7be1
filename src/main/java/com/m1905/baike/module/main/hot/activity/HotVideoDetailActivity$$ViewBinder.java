package com.m1905.baike.module.main.hot.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.c;

import com.m1905.baike.R;

public class HotVideoDetailActivity$$ViewBinder<T extends HotVideoDetailActivity> implements c<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups and holds target for the later unbind.
    HotVideoDetailActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.a(source, R.id.video_contanier, "field 'mVideoContainer'");
    target.mVideoContainer = finder.a(view, R.id.video_contanier, "field 'mVideoContainer'");
    view = finder.a(source, R.id.videoview, "field 'mVideoView'");
    target.mVideoView = finder.a(view, R.id.videoview, "field 'mVideoView'");
    view = finder.a(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.a(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.a(source, R.id.view_load, "field 'viewLoad'");
    // viewLoad is declared as a plain View, so the looked-up view is assigned directly without the
    // second, typed step used for the other fields.
    target.viewLoad = view;
    view = finder.a(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.a(view, R.id.tv_content, "field 'tvContent'");
    view = finder.a(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.a(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.a(source, R.id.tv_description, "field 'tvDescription'");
    target.tvDescription = finder.a(view, R.id.tv_description, "field 'tvDescription'");
    view = finder.a(source, R.id.et_comment_edit, "field 'etCommentEdit'");
    target.etCommentEdit = finder.a(view, R.id.et_comment_edit, "field 'etCommentEdit'");
    view = finder.a(source, R.id.rel_comment, "field 'relComment'");
    target.relComment = finder.a(view, R.id.rel_comment, "field 'relComment'");
    view = finder.a(source, R.id.tv_comment_num, "field 'tvCommentNum'");
    target.tvCommentNum = finder.a(view, R.id.tv_comment_num, "field 'tvCommentNum'");
    view = finder.a(source, R.id.rel_likes, "field 'relLikes'");
    target.relLikes = finder.a(view, R.id.rel_likes, "field 'relLikes'");
    view = finder.a(source, R.id.iv_like, "field 'ivLike'");
    target.ivLike = finder.a(view, R.id.iv_like, "field 'ivLike'");
    view = finder.a(source, R.id.tv_like_num, "field 'tvLikeNum'");
    target.tvLikeNum = finder.a(view, R.id.tv_like_num, "field 'tvLikeNum'");
    view = finder.a(source, R.id.rel_share, "field 'relShare'");
    target.relShare = finder.a(view, R.id.rel_share, "field 'relShare'");
    view = finder.a(source, R.id.tv_video_description, "field 'tvVideoDescription'");
    target.tvVideoDescription = finder.a(view, R.id.tv_video_description, "field 'tvVideoDescription'");
    view = finder.a(source, R.id.tv_from, "field 'tvFrom'");
    target.tvFrom = finder.a(view, R.id.tv_from, "field 'tvFrom'");
    view = finder.a(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.a(view, R.id.tv_time, "field 'tvTime'");
    view = finder.a(source, R.id.view_share, "field 'viewShare'");
    // Same as viewLoad: the field type is View, so no second step is needed.
    target.viewShare = view;
    return unbinder;
  }

  /**
   * Protected, so a subclass can supply its own unbinder, for example one that clears extra
   * fields.
   */
  protected HotVideoDetailActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(
      T target) {
    return new HotVideoDetailActivity$$ViewBinder$InnerUnbinder<>(target);
  }
}
