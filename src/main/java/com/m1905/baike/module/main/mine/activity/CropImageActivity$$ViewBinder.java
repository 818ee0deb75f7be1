/*
 * Binds CropImageActivity with ButterKnife: it looks up the clip layout and the two buttons by
 * numeric id in source and stores them on the target. Both buttons are connected to target.onClick
 * through debouncing listeners. The buttons are also kept on the InnerUnbinder so it can remove
 * those listeners.
 */
package com.m1905.baike.module.main.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;

import com.m1905.baike.widget.ClipImageLayout;

public class CropImageActivity$$ViewBinder<T extends CropImageActivity> implements ViewBinder<T> {
	/**
	 * target is final because the two anonymous listeners capture it.
	 */
	public Unbinder bind(Finder finder, final T target, Object source) {
		CropImageActivity$$ViewBinder$InnerUnbinder<T> unbinder = this.createUnbinder(target);
		target.lltclip = (ClipImageLayout) finder.castView(
				(View) finder.findRequiredView(source, 2131558557, "field 'lltclip'"),
				2131558557, "field 'lltclip'");
		// The description names both the field and the method, so a missing view reports the
		// failed click binding as well.
		View view = (View) finder.findRequiredView(source, 2131558558,
				"field 'tvCancel' and method 'onClick'");
		target.tvCancel = (TextView) finder.castView(view, 2131558558, "field 'tvCancel'");
		unbinder.tvCancelView = view;
		// DebouncingOnClickListener passes a click to doClick and ignores repeats that arrive in
		// quick succession, so a double tap on confirm is not handled twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// The local view is reused for the confirm button once the cancel button has been stored
		// on the unbinder.
		view = (View) finder.findRequiredView(source, 2131558559,
				"field 'tvConfirm' and method 'onClick'");
		target.tvConfirm = (TextView) finder.castView(view, 2131558559,
				"field 'tvConfirm'");
		unbinder.tvConfirmView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		return unbinder;
	}

	protected CropImageActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(
			T target) {
		return new CropImageActivity$$ViewBinder$InnerUnbinder<>(target);
	}
}
