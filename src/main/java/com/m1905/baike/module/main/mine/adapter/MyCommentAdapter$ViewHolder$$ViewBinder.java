/*
 * Binds the ten views of a comment-row holder by resource id and returns an unbinder that clears
 * them again. bind looks up each id in the source view. TextView fields are cast through castView,
 * and plain View fields are assigned directly. createUnbinder is the hook that decides which
 * unbinder object is returned. The unbinder keeps the target until its first unbind, and a second
 * unbind throws.
 */
package com.m1905.baike.module.main.mine.adapter;

import android.view.View;

import com.m1905.baike.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 类说明： ButterKnifeViewBinder
 * <p>
 */
public class MyCommentAdapter$ViewHolder$$ViewBinder<T extends MyCommentAdapter.ViewHolder> implements ViewBinder<T> {

  /**
   * Creates the unbinder before any lookup so it already holds the target. findRequiredView fails
   * at bind time when an id is absent from the row layout, so every id here must exist in
   * item_my_comment.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'");
    target.tvYear = finder.castView(view, R.id.tv_year, "field 'tvYear'");
    view = finder.findRequiredView(source, R.id.v_date_dot, "field 'vDateDot'");
    target.vDateDot = view;
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.tv_day, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.v_date_view, "field 'vDateView'");
    target.vDateView = view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.v_title_content, "field 'vTitleContent'");
    target.vTitleContent = view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass with extra clearing.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * 类说明： 清除绑定的控件
   * <p>
   */
  public static class InnerUnbinder<T extends MyCommentAdapter.ViewHolder> implements Unbinder {
    /**
     * A null target marks the bindings as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Each unbinder clears only once. A repeated call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields that bind assigns. Adding a field to ViewHolder means updating
     * both methods.
     */
    protected void unbind(T target) {
      target.vDivider = null;
      target.tvYear = null;
      target.vDateDot = null;
      target.tvDay = null;
      target.tvMonth = null;
      target.vDateView = null;
      target.tvContent = null;
      target.vTitleContent = null;
      target.tvType = null;
      target.tvTitle = null;
    }
  }
}
