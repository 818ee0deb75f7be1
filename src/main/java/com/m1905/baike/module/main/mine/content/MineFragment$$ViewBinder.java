/*
 * Connects a MineFragment to its inflated layout. bind looks up each required view by resource id
 * and casts it into the matching fragment field. For clickable views it also records the view on a
 * new unbinder and installs a listener that forwards to the fragment's onClick. The returned
 * unbinder is the only handle that later detaches those listeners and nulls the fields. A missing
 * or wrongly typed view makes the finder throw, so no later view is bound.
 */
package com.m1905.baike.module.main.mine.content;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;

import com.m1905.baike.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each view can be recorded on it as soon as it is found,
    // before its listener is set.
    MineFragment$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = (View) finder.findRequiredView(source, R.id.riv_avatar, "field 'rivAvatar' and method 'onClick'");
    target.rivAvatar = (RoundedImageView) finder.castView(view, R.id.riv_avatar, "field 'rivAvatar'");
    unbinder.avatarView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap opens one screen.
    // Every listener forwards to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = (Button) finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    unbinder.loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = (Button) finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    unbinder.registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rel_comment, "field 'relComment' and method 'onClick'");
    target.relComment = (RelativeLayout) finder.castView(view, R.id.rel_comment, "field 'relComment'");
    unbinder.commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rel_account, "field 'relAccount' and method 'onClick'");
    target.relAccount = (RelativeLayout) finder.castView(view, R.id.rel_account, "field 'relAccount'");
    unbinder.accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rel_setting, "field 'relSetting' and method 'onClick'");
    target.relSetting = (RelativeLayout) finder.castView(view, R.id.rel_setting, "field 'relSetting'");
    unbinder.settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // tvName is only a field, not a click target, so its view is not stored on the unbinder and
    // gets no listener.
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.rel_user, "field 'relUser' and method 'onClick'");
    target.relUser = (RelativeLayout) finder.castView(view, R.id.rel_user, "field 'relUser'");
    unbinder.userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can supply its own unbinder with further fields to
   * clear.
   */
  protected MineFragment$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new MineFragment$$ViewBinder$InnerUnbinder<T>(target);
  }
}
