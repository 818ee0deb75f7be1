/*
 * Looks up each view field of a HotFragmentChange in the given source through the Finder, casts it
 * to the field's declared type and assigns it. It then returns an unbinder that later sets those
 * same fields back to null. The field name goes along with each id so a failed lookup can name the
 * field it was for.
 */
package com.m1905.baike.module.main.hot.content;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.m1905.baike.module.main.hot.widget.FixedRecyclerView;
import com.m1905.baike.module.main.hot.widget.SuperSwipeRefreshLayout;

import pl.droidsonroids.gif.GifImageView;

public class HotFragmentChange$$ViewBinder<T extends HotFragmentChange> implements ViewBinder<T> {
  public HotFragmentChange$$ViewBinder() {
  }

  public Unbinder bind(Finder finder, T change, Object source) {
    // The unbinder exists before any field is set; if a lookup throws, the exception escapes and
    // no unbinder is returned.
    HotFragmentChange$$ViewBinder$InnerUnbinder<T> unbinder = this.createUnbinder(change);
    change.srlParent = (SuperSwipeRefreshLayout)finder.castView((View)finder.findRequiredView(source, 2131558516, "field \'srlParent\'"), 2131558516, "field \'srlParent\'");
    change.rvHot = (FixedRecyclerView)finder.castView((View)finder.findRequiredView(source, 2131558882, "field \'rvHot\'"), 2131558882, "field \'rvHot\'");
    // viewLoad is declared as a plain View, so no castView step is needed.
    change.viewLoad = (View)finder.findRequiredView(source, 2131558624, "field \'viewLoad\'");
    change.tvContent = (TextView)finder.castView((View)finder.findRequiredView(source, 2131558681, "field \'tvContent\'"), 2131558681, "field \'tvContent\'");
    change.ivIcon = (GifImageView)finder.castView((View)finder.findRequiredView(source, 2131558830, "field \'ivIcon\'"), 2131558830, "field \'ivIcon\'");
    change.tvDescription = (TextView)finder.castView((View)finder.findRequiredView(source, 2131558638, "field \'tvDescription\'"), 2131558638, "field \'tvDescription\'");
    return unbinder;
  }

  protected HotFragmentChange$$ViewBinder$InnerUnbinder<T> createUnbinder(T change) {
    return new HotFragmentChange$$ViewBinder$InnerUnbinder<>(change);
  }
}
