/*
 * Fills the view fields of a HotGalleryActivity for the ButterKnife view-binding library. bind
 * looks up each id with findRequiredView, which fails when the view is missing, and casts it to
 * the field's type with castView. viewLoad and viewShare are the two exceptions and get the plain
 * View. The description strings name the target field in those failure messages, and
 * createUnbinder builds the unbinder that bind returns.
 */
package com.m1905.baike.module.main.hot.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.m1905.baike.R;

/**
 * The type parameter lets subclasses of HotGalleryActivity use this binder as well.
 */
public class HotGalleryActivity$$ViewBinder<T extends HotGalleryActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup and holds the target.
    HotGalleryActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair finds the view by id, then casts and assigns it; the string names the field if the
    // view is absent or of the wrong type.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'vpFilmPhoto'");
    target.vpFilmPhoto = finder.castView(view, R.id.view_pager, "field 'vpFilmPhoto'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_page_index, "field 'tvPageIndex'");
    target.tvPageIndex = finder.castView(view, R.id.tv_page_index, "field 'tvPageIndex'");
    view = finder.findRequiredView(source, R.id.etv_desc, "field 'etvDesc'");
    target.etvDesc = finder.castView(view, R.id.etv_desc, "field 'etvDesc'");
    view = finder.findRequiredView(source, R.id.expandable_text, "field 'expandable_text'");
    target.expandable_text = finder.castView(view, R.id.expandable_text, "field 'expandable_text'");
    view = finder.findRequiredView(source, R.id.et_comment_edit, "field 'etCommentEdit'");
    target.etCommentEdit = finder.castView(view, R.id.et_comment_edit, "field 'etCommentEdit'");
    view = finder.findRequiredView(source, R.id.rl_comment_like, "field 'relComment'");
    target.relComment = finder.castView(view, R.id.rl_comment_like, "field 'relComment'");
    view = finder.findRequiredView(source, R.id.rl_likes, "field 'relLikes'");
    target.relLikes = finder.castView(view, R.id.rl_likes, "field 'relLikes'");
    view = finder.findRequiredView(source, R.id.iv_like, "field 'ivLike'");
    target.ivLike = finder.castView(view, R.id.iv_like, "field 'ivLike'");
    view = finder.findRequiredView(source, R.id.tv_likes, "field 'tvLikeNum'");
    target.tvLikeNum = finder.castView(view, R.id.tv_likes, "field 'tvLikeNum'");
    view = finder.findRequiredView(source, R.id.rl_share, "field 'relShare'");
    target.relShare = finder.castView(view, R.id.rl_share, "field 'relShare'");
    view = finder.findRequiredView(source, R.id.view_errorView, "field 'viewLoad'");
    // viewLoad is assigned without a cast, so its field is a plain View.
    target.viewLoad = view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tv_description, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.show_view, "field 'viewShare'");
    // viewShare, like viewLoad, is kept as a plain View.
    target.viewShare = view;
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own unbinder.
   */
  protected HotGalleryActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new HotGalleryActivity$$ViewBinder$InnerUnbinder<>(target);
  }
}
