/*
 * Binds the six views of a VideoAdapter.ViewHolder. bind looks each view up by its numeric id in
 * the source through the Finder, casts it, and stores it in the matching holder field. It then
 * returns an InnerUnbinder that later nulls those same fields. findRequiredView is the lookup
 * used, so a layout lacking any of these ids fails at bind time rather than leaving a null field.
 * Each returned unbinder may be unbound only once.
 */
package com.m1905.baike.module.star.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

 @SuppressWarnings("unchecked")
public class VideoAdapter$ViewHolder$$ViewBinder<T extends VideoAdapter.ViewHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
       // The unbinder is created before any lookup. A subclass can override createUnbinder to
       // return an InnerUnbinder subclass that clears extra fields.
       InnerUnbinder<T> unbinder = createUnbinder(target);
       View view;
       view = finder.castView((View) finder.findRequiredView(source,2131558630, "field 'ivImg'"), 2131558630, "field 'ivImg'");
       target.ivImg = (ImageView)view;
       view = finder.castView((View) finder.findRequiredView(source,2131558623, "field 'tvTitle'"), 2131558623, "field 'tvTitle'");
       target.tvTitle = (TextView)view;
       view = finder.castView((View) finder.findRequiredView(source,2131558951, "field 'idTime'"), 2131558951, "field 'idTime'");
       target.idTime = (TextView)view;
       view = finder.castView((View) finder.findRequiredView(source,2131558520, "field 'lltContent'"), 2131558520, "field 'lltContent'");
       target.lltContent = (LinearLayout)view;
       view = finder.castView((View) finder.findRequiredView(source,2131558949, "field 'rltImg'"), 2131558949, "field 'rltImg'");
       target.rltImg = (RelativeLayout)view;
       view = finder.castView((View) finder.findRequiredView(source,2131558950, "field 'rltTitle'"), 2131558950, "field 'rltTitle'");
       target.rltTitle = (RelativeLayout)view;
       return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    public static class InnerUnbinder<T extends VideoAdapter.ViewHolder> implements Unbinder {
      private T target;

      protected InnerUnbinder(T target) {
        this.target = target;
      }

      /**
       * Clears the fields through unbind(T) first and then drops the reference, so a second call
       * hits the null check and throws.
       */
      @Override public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.unbind(target);
        target = null;
      }

      /**
       * Nulls exactly the six fields bind assigns, so a field added to bind must be added here
       * too.
       */
      protected void unbind(T target) {
        target.ivImg = null;
        target.tvTitle = null;
        target.idTime = null;
        target.lltContent = null;
        target.rltImg = null;
        target.rltTitle = null;
      }
    }
}
