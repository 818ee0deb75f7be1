/*
 * Releases what the view binder attached to a MineFragment: unbind() clears each stored view's
 * click listener and nulls the matching fragment field, then drops the target so a second call
 * throws IllegalStateException. The binder fills the package-private view fields during bind, so
 * unbind only works after a completed bind.
 */
package com.m1905.baike.module.main.mine.content;

import android.view.View;

import butterknife.Unbinder;

/**
 * Unbinder that clears the bound views and their click listeners.
 */
public class MineFragment$$ViewBinder$InnerUnbinder<T extends MineFragment> implements Unbinder {
  /**
   * Null once unbind() has run; that null is what makes a second unbind() call fail.
   */
  private T target;

  View avatarView;
  View loginView;
  View registerView;
  View commentView;
  View accountView;
  View settingView;
  View userView;

  protected MineFragment$$ViewBinder$InnerUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbind(target);
    target = null;
  }

  protected void unbind(T target) {
    avatarView.setOnClickListener(null);
    target.rivAvatar = null;

    loginView.setOnClickListener(null);
    target.btnLogin = null;

    registerView.setOnClickListener(null);
    target.btnRegister = null;

    commentView.setOnClickListener(null);
    target.relComment = null;

    accountView.setOnClickListener(null);
    target.relAccount = null;

    settingView.setOnClickListener(null);
    target.relSetting = null;

    // tvName has no stored view because it is bound without a click listener, so only the fragment
    // field is cleared.
    target.tvName = null;

    userView.setOnClickListener(null);
    target.relUser = null;
  }
}
