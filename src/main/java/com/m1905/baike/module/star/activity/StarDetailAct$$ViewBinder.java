/*
 * Connects a StarDetailAct to its inflated layout. bind looks up each required view by id and
 * casts it into the matching target field. For five of those views it also attaches a click
 * listener that forwards to the target's onClick. The unbinder is created first so those five
 * views can be stored in it as they are found. bind returns it, and a later call to its unbind
 * undoes both the fields and the listeners. Every view must already be present in the source when
 * bind runs.
 */
package com.m1905.baike.module.star.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.m1905.baike.R;
import com.m1905.baike.view.LoadView;
import com.m1905.baike.widget.CircleImageView;
import com.m1905.baike.widget.TitleBar;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

/**
 * The type parameter lets any subclass of StarDetailAct use this same binder.
 */
public class StarDetailAct$$ViewBinder<T extends StarDetailAct> implements ViewBinder<T> {
  /**
   * Each lookup throws when its id is absent from the source, and the quoted description names the
   * field in the message. castView fails the same way when the view is not of the field's type. A
   * failure midway leaves the earlier fields set and the later ones untouched.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so that click views can be recorded on it as they are bound.
    StarDetailAct$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every lookup; only its value right after each findRequiredView matters.
    View view;
    view = finder.findRequiredView(source, R.id.iv_background, "field 'ivBackground'");
    target.ivBackground = finder.castView(view, R.id.iv_background, "field 'ivBackground'");
    view = finder.findRequiredView(source, R.id.iv_avator, "field 'ivAvator'");
    target.ivAvator = finder.castView(view, R.id.iv_avator, "field 'ivAvator'");
    view = finder.findRequiredView(source, R.id.tv_name_chinese, "field 'tvNameChinese'");
    target.tvNameChinese = finder.castView(view, R.id.tv_name_chinese, "field 'tvNameChinese'");
    view = finder.findRequiredView(source, R.id.tv_name_english, "field 'tvNameEnglish'");
    target.tvNameEnglish = finder.castView(view, R.id.tv_name_english, "field 'tvNameEnglish'");
    view = finder.findRequiredView(source, R.id.tv_tag_1, "field 'tvTag1'");
    target.tvTag1 = finder.castView(view, R.id.tv_tag_1, "field 'tvTag1'");
    view = finder.findRequiredView(source, R.id.tv_tag_2, "field 'tvTag2'");
    target.tvTag2 = finder.castView(view, R.id.tv_tag_2, "field 'tvTag2'");
    view = finder.findRequiredView(source, R.id.prl_background, "field 'prlBackground'");
    target.prlBackground = finder.castView(view, R.id.prl_background, "field 'prlBackground'");
    view = finder.findRequiredView(source, R.id.pll_top_content, "field 'pllTopContent'");
    target.pllTopContent = finder.castView(view, R.id.pll_top_content, "field 'pllTopContent'");
    view = finder.findRequiredView(source, R.id.titlebar_title, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titlebar_title, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_constellation, "field 'tvConstellation'");
    target.tvConstellation = finder.castView(view, R.id.tv_constellation, "field 'tvConstellation'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_star_birthday, "field 'tvStarBirthday'");
    target.tvStarBirthday = finder.castView(view, R.id.tv_star_birthday, "field 'tvStarBirthday'");
    view = finder.findRequiredView(source, R.id.tv_star_birthplace, "field 'tvStarBirthplace'");
    target.tvStarBirthplace = finder.castView(view, R.id.tv_star_birthplace, "field 'tvStarBirthplace'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tv_description, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.ivDescMore, "field 'ivDescMore'");
    target.ivDescMore = finder.castView(view, R.id.ivDescMore, "field 'ivDescMore'");
    view = finder.findRequiredView(source, R.id.rv_movies, "field 'rvMovies'");
    target.rvMovies = finder.castView(view, R.id.rv_movies, "field 'rvMovies'");
    view = finder.findRequiredView(source, R.id.rv_awards, "field 'rvAwards'");
    target.rvAwards = finder.castView(view, R.id.rv_awards, "field 'rvAwards'");
    view = finder.findRequiredView(source, R.id.vAward, "field 'vAward'");
    target.vAward = finder.castView(view, R.id.vAward, "field 'vAward'");
    view = finder.findRequiredView(source, R.id.lvLoading, "field 'lvLoading'");
    target.lvLoading = finder.castView(view, R.id.lvLoading, "field 'lvLoading'");
    // The description also names the method, so a missing view reports both the field and the
    // onClick binding that depended on it.
    view = finder.findRequiredView(source, R.id.lltStarInfo, "field 'lltStarInfo' and method 'onClick'");
    target.lltStarInfo = finder.castView(view, R.id.lltStarInfo, "field 'lltStarInfo'");
    // Kept so the unbinder can clear this listener; the target's own field for the view is nulled
    // separately.
    unbinder.view2131558699 = view;
    // Once one debounced click is accepted, a click on any debounced view is ignored until the
    // main thread runs the re-enable step that the accepted click posted. doClick then passes the
    // clicked view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final in bind, so the anonymous listener captures it directly and keeps the
        // activity reachable until unbind removes the listener.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltDescription, "field 'lltDescription' and method 'onClick'");
    target.lltDescription = finder.castView(view, R.id.lltDescription, "field 'lltDescription'");
    unbinder.view2131558703 = view;
    // Same forwarding as above; onClick tells this view apart from the others only by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nScroll, "field 'nScroll'");
    target.nScroll = finder.castView(view, R.id.nScroll, "field 'nScroll'");
    view = finder.findRequiredView(source, R.id.rv_image, "field 'rvImage'");
    target.rvImage = finder.castView(view, R.id.rv_image, "field 'rvImage'");
    view = finder.findRequiredView(source, R.id.tvVideoNumber, "field 'tvVideoNumber'");
    target.tvVideoNumber = finder.castView(view, R.id.tvVideoNumber, "field 'tvVideoNumber'");
    view = finder.findRequiredView(source, R.id.vVideoMore, "field 'vVideoMore' and method 'onClick'");
    target.vVideoMore = finder.castView(view, R.id.vVideoMore, "field 'vVideoMore'");
    // Recorded for unbind, just like the other four click views.
    unbinder.view2131558822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvImageNumber, "field 'tvImageNumber'");
    target.tvImageNumber = finder.castView(view, R.id.tvImageNumber, "field 'tvImageNumber'");
    view = finder.findRequiredView(source, R.id.vImageMore, "field 'vImageMore' and method 'onClick'");
    target.vImageMore = finder.castView(view, R.id.vImageMore, "field 'vImageMore'");
    unbinder.view2131558824 = view;
    // Forwards to the same onClick as the other click views, which opens the full image list.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vVideoImage, "field 'vVideoImage'");
    target.vVideoImage = finder.castView(view, R.id.vVideoImage, "field 'vVideoImage'");
    view = finder.findRequiredView(source, R.id.rv_information, "field 'rvInformation'");
    target.rvInformation = finder.castView(view, R.id.rv_information, "field 'rvInformation'");
    view = finder.findRequiredView(source, R.id.lltCaseMore, "field 'lltCaseMore' and method 'onClick'");
    target.lltCaseMore = finder.castView(view, R.id.lltCaseMore, "field 'lltCaseMore'");
    unbinder.view2131558788 = view;
    // Last of the five listeners; unbind clears them in the same order they were set.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lltcase, "field 'lltcase'");
    target.lltcase = finder.castView(view, R.id.lltcase, "field 'lltcase'");
    view = finder.findRequiredView(source, R.id.lltProduct, "field 'lltProduct'");
    target.lltProduct = finder.castView(view, R.id.lltProduct, "field 'lltProduct'");
    // Returned so the caller can release the bindings later; nothing else in bind keeps a
    // reference to it.
    return unbinder;
  }

  /**
   * Overridable factory: a subclass can return its own unbinder subclass that clears extra
   * bindings around the call to super.
   */
  protected StarDetailAct$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new StarDetailAct$$ViewBinder$InnerUnbinder<T>(target);
  }
}
