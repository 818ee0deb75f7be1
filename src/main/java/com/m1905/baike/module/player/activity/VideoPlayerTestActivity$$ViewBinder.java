/*
 * Binds VideoPlayerTestActivity's two buttons for Butter Knife. bind looks up each required view
 * in source by its resource id, casts it to Button and stores it on target. The returned unbinder
 * later nulls both fields, and createUnbinder is the hook for supplying a different one.
 */
package com.m1905.baike.module.player.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class VideoPlayerTestActivity$$ViewBinder<T extends VideoPlayerTestActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target,  Object source) {
    VideoPlayerTestActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, 2131558676, "field 'btnLogin'");
    target.btnLogin = (Button) finder.castView(view, 2131558676, "field 'btnLogin'");
    view = (View) finder.findRequiredView(source, 2131558706, "field 'btnShare'");
    target.btnShare = (Button) finder.castView(view, 2131558706, "field 'btnShare'");
    return unbinder;
  }

  protected VideoPlayerTestActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new VideoPlayerTestActivity$$ViewBinder$InnerUnbinder<>(target);
  }
}
