/*
 * Wires DatatypeActivity's two check-mark ImageViews and two clickable views to the activity. bind
 * looks each view up as required and casts the images into the activity's fields. It routes clicks
 * on R.id.submit and R.id.datatype_hd through debouncing listeners to activity.onClick. The
 * returned InnerUnbinder keeps the clicked views so unbind can null the image fields and detach
 * both listeners, and it refuses a second unbind.
 */
package com.m1905.baike.module.setting.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;

import com.m1905.baike.R;

// ButterKnife finds this binder by the "$$ViewBinder" suffix on the activity's class name.
public class DatatypeActivity$$ViewBinder<T extends DatatypeActivity> implements ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, final T activity, Object obj) {
		InnerUnbinder<T> unbinder = createUnbinder(activity);
		// findRequiredView fails if the id is missing from the layout, and castView checks that
		// the view is an ImageView; the quoted text names the field in those error messages.
		activity.mAutoSateView = (ImageView) finder.castView((View) finder.findRequiredView(obj, 2131558784, "field 'mAutoSateView'"), 2131558784, "field 'mAutoSateView'");
		activity.mHDSateView = (ImageView) finder.castView((View) finder.findRequiredView(obj, 2131558786, "field 'mHDSateView'"), 2131558786, "field 'mHDSateView'");
		unbinder.firstClickView = (View) finder.findRequiredView(obj, R.id.submit, "method 'onClick'");
		// ButterKnife's DebouncingOnClickListener filters rapid repeat taps before calling doClick
		// with the tapped view.
		unbinder.firstClickView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				activity.onClick(view);
			}
		});
		unbinder.secondClickView = (View) finder.findRequiredView(obj, R.id.datatype_hd, "method 'onClick'");
		unbinder.secondClickView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				activity.onClick(view);
			}
		});
		return unbinder;
	}

	/**
	 * Subclasses can override this to return an unbinder that clears more bindings.
	 */
	protected InnerUnbinder<T> createUnbinder(T t) {
		return new InnerUnbinder(t);
	}

	public static class InnerUnbinder<T extends DatatypeActivity> implements Unbinder {
		View firstClickView;
		private T target;
		View secondClickView;

		protected InnerUnbinder(T t) {
			this.target = t;
		}

		/**
		 * target doubles as the bound flag: it is set to null after the first unbind, so a second
		 * call throws.
		 */
		public final void unbind() {
			if (this.target == null) {
				throw new IllegalStateException("Bindings already cleared.");
			}
			unbind(this.target);
			this.target = null;
		}

		/**
		 * Clears the image fields and removes both click listeners so the views no longer call
		 * into the activity.
		 */
		protected void unbind(T t) {
			t.mAutoSateView = null;
			t.mHDSateView = null;
			this.firstClickView.setOnClickListener(null);
			this.secondClickView.setOnClickListener(null);
		}
	}
}
