/*
 * Binds DetailFragment's view fields to views looked up by numeric id in a source, and routes
 * clicks on six of those views to the fragment's onClick. bind fetches each required view through
 * the Finder, casts it where the field has a narrower type than View, and stores it on the target.
 * Each clickable view is also recorded on an InnerUnbinder, which bind returns. Calling unbind on
 * that object once removes those listeners and nulls every field bind set; a second call throws.
 */
package com.m1905.baike.module.film.detail.content;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * The generic bound lets the same bindings serve any DetailFragment subclass passed as the target.
 */
public class DetailFragment$$ViewBinder<T extends com.m1905.baike.module.film.detail.content.DetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is bound; createUnbinder is the hook that decides which unbinder class is
    // used.
    DetailFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws with the quoted description if the id is missing from source, so
    // every one of these views must exist in the inflated layout; castView then converts the view
    // to the field's declared type.
    target.tvAnalysis = finder.castView(finder.findRequiredView(source, 2131558804, "field 'tvAnalysis'"), 2131558804, "field 'tvAnalysis'");
    target.tvWords = finder.castView(finder.findRequiredView(source, 2131558808, "field 'tvWords'"), 2131558808, "field 'tvWords'");
    target.vWonderful = finder.castView(finder.findRequiredView(source, 2131558802, "field 'vWonderful'"), 2131558802, "field 'vWonderful'");
    target.tvTech1 = finder.castView(finder.findRequiredView(source, 2131558799, "field 'tvTech1'"), 2131558799, "field 'tvTech1'");
    target.tvTech2 = finder.castView(finder.findRequiredView(source, 2131558800, "field 'tvTech2'"), 2131558800, "field 'tvTech2'");
    target.tvTech3 = finder.castView(finder.findRequiredView(source, 2131558801, "field 'tvTech3'"), 2131558801, "field 'tvTech3'");
    // One local is reused for every clickable view because each such view is stored twice: once on
    // the target field and once on the unbinder, which needs the raw view later to clear its
    // listener.
    View view;
    view = finder.findRequiredView(source, 2131558798, "field 'vTech' and method 'onClick'");
    target.vTech = finder.castView(view, 2131558798, "field 'vTech'");
    unbinder.vTechView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on an earlier one, so a
    // quick double tap opens one screen; every clickable view ends up in the same target.onClick,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProduce = finder.castView(finder.findRequiredView(source, 2131558791, "field 'tvProduce'"), 2131558791, "field 'tvProduce'");
    target.tvProduceNumber = finder.castView(finder.findRequiredView(source, 2131558792, "field 'tvProduceNumber'"), 2131558792, "field 'tvProduceNumber'");
    target.tvIssue = finder.castView(finder.findRequiredView(source, 2131558795, "field 'tvIssue'"), 2131558795, "field 'tvIssue'");
    target.tvIssueNumber = finder.castView(finder.findRequiredView(source, 2131558796, "field 'tvIssueNumber'"), 2131558796, "field 'tvIssueNumber'");
    target.vCompany = finder.castView(finder.findRequiredView(source, 2131558790, "field 'vCompany'"), 2131558790, "field 'vCompany'");
    target.rvInformation = finder.castView(finder.findRequiredView(source, 2131558789, "field 'rvInformation'"), 2131558789, "field 'rvInformation'");
    // line1 to line4 are plain View fields, so they are assigned without castView.
    target.line1 = finder.findRequiredView(source, 2131558805, "field 'line1'");
    target.line2 = finder.findRequiredView(source, 2131558806, "field 'line2'");
    view = finder.findRequiredView(source, 2131558803, "field 'lltAnalysis' and method 'onClick'");
    target.lltAnalysis = finder.castView(view, 2131558803, "field 'lltAnalysis'");
    unbinder.lltAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131558807, "field 'lltActorsline' and method 'onClick'");
    target.lltActorsline = finder.castView(view, 2131558807, "field 'lltActorsline'");
    unbinder.lltActorslineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line3 = finder.findRequiredView(source, 2131558793, "field 'line3'");
    view = finder.findRequiredView(source, 2131558704, "field 'lltProduct' and method 'onClick'");
    target.lltProduct = finder.castView(view, 2131558704, "field 'lltProduct'");
    unbinder.lltProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line4 = finder.findRequiredView(source, 2131558797, "field 'line4'");
    view = finder.findRequiredView(source, 2131558794, "field 'lltIssue' and method 'onClick'");
    target.lltIssue = finder.castView(view, 2131558794, "field 'lltIssue'");
    unbinder.lltIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131558788, "field 'lltCaseMore' and method 'onClick'");
    target.lltCaseMore = finder.castView(view, 2131558788, "field 'lltCaseMore'");
    unbinder.lltCaseMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lltcase = finder.castView(finder.findRequiredView(source, 2131558787, "field 'lltcase'"), 2131558787, "field 'lltcase'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to return an InnerUnbinder subclass whose unbind(T) clears
   * additional fields.
   */
  protected DetailFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new DetailFragment$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.m1905.baike.module.film.detail.content.DetailFragment> implements Unbinder {
    /**
     * Set to null after the first unbind; the null is what makes a repeated unbind throw.
     */
    private T target;

    /**
     * These six raw view references exist only so unbind can detach the click listeners,
     * independent of the fragment's own fields.
     */
    View vTechView;

    View lltAnalysisView;

    View lltActorslineView;

    View lltProductView;

    View lltIssueView;

    View lltCaseMoreView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before target is dropped, so if clearing throws, target stays set.
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed from the clickable views as well as fields nulled, since each
     * anonymous listener holds a reference to the target fragment.
     */
    protected void unbind(T target) {
      target.tvAnalysis = null;
      target.tvWords = null;
      target.vWonderful = null;
      target.tvTech1 = null;
      target.tvTech2 = null;
      target.tvTech3 = null;
      vTechView.setOnClickListener(null);
      target.vTech = null;
      target.tvProduce = null;
      target.tvProduceNumber = null;
      target.tvIssue = null;
      target.tvIssueNumber = null;
      target.vCompany = null;
      target.rvInformation = null;
      target.line1 = null;
      target.line2 = null;
      lltAnalysisView.setOnClickListener(null);
      target.lltAnalysis = null;
      lltActorslineView.setOnClickListener(null);
      target.lltActorsline = null;
      target.line3 = null;
      lltProductView.setOnClickListener(null);
      target.lltProduct = null;
      target.line4 = null;
      lltIssueView.setOnClickListener(null);
      target.lltIssue = null;
      lltCaseMoreView.setOnClickListener(null);
      target.lltCaseMore = null;
      target.lltcase = null;
    }
  }
}
