/*
 * Fills an InfoFragment's @BindView fields from a view tree through ButterKnife's Finder, and
 * sends clicks on the video-more and image-more rows to the fragment's onClick. bind() creates the
 * unbinder first, then looks up each id in turn and casts the result to the field's type. The
 * views that get listeners are also stored on the unbinder, so that unbind() can detach those
 * listeners later. The returned Unbinder is the caller's handle for clearing all of these
 * bindings.
 */
package com.m1905.baike.module.film.detail.content;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;

import com.m1905.baike.R;

public class InfoFragment$$ViewBinder<T extends InfoFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
      // The unbinder has to exist before any lookup, so that the click views can be recorded on it
      // as they are found. A subclass can supply its own unbinder by overriding createUnbinder.
      InfoFragment$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
      View view;
      // findRequiredView fails when source has no view with this id, and castView fails when the
      // view isn't a RecyclerView. The quoted field description appears in that error, so one
      // missing view stops the whole bind.
      target.rvRole = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_role, "field 'rvRole'"), R.id.rv_role, "field 'rvRole'");
      target.rvImage = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_image, "field 'rvImage'"), R.id.rv_image, "field 'rvImage'");
      target.tvVideoNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_video_number, "field 'tvVideoNumber'"), R.id.tv_video_number, "field 'tvVideoNumber'");
      // The same view serves as the field and as the click source, so it is looked up once into
      // the local view and reused for the listener.
      view = (View) finder.findRequiredView(source, R.id.v_video_more, "field 'vVideoMore' and method 'onClick'");
      target.vVideoMore = (LinearLayout) finder.castView(view, R.id.v_video_more, "field 'vVideoMore'");
      unbinder.videoMoreView = view;
      // DebouncingOnClickListener filters out repeated rapid clicks before calling doClick, which
      // passes the view on to the fragment's onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.tvImageNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_image_number, "field 'tvImageNumber'"), R.id.tv_image_number, "field 'tvImageNumber'");
      view = (View) finder.findRequiredView(source, R.id.v_image_more, "field 'vImageMore' and method 'onClick'");
      target.vImageMore = (LinearLayout) finder.castView(view, R.id.v_image_more, "field 'vImageMore'");
      // Stored so that InnerUnbinder can remove this listener during unbind.
      unbinder.imageMoreView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.rvAwards = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_awards, "field 'rvAwards'"), R.id.rv_awards, "field 'rvAwards'");
      target.tvGuide = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_guide, "field 'tvGuide'"), R.id.tv_guide, "field 'tvGuide'");
      target.tvGainsOne = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_gains_one, "field 'tvGainsOne'"), R.id.tv_gains_one, "field 'tvGainsOne'");
      target.tvGainsOneUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_gains_one_unit, "field 'tvGainsOneUnit'"), R.id.tv_gains_one_unit, "field 'tvGainsOneUnit'");
      target.tvGainsAll = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_gains_all, "field 'tvGainsAll'"), R.id.tv_gains_all, "field 'tvGainsAll'");
      target.tvGainsAllUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_gains_all_unit, "field 'tvGainsAllUnit'"), R.id.tv_gains_all_unit, "field 'tvGainsAllUnit'");
      target.vRole = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.v_role, "field 'vRole'"), R.id.v_role, "field 'vRole'");
      target.vVideoImage = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.v_video_image, "field 'vVideoImage'"), R.id.v_video_image, "field 'vVideoImage'");
      target.vAward = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.v_award, "field 'vAward'"), R.id.v_award, "field 'vAward'");
      target.vGuide = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.v_guide, "field 'vGuide'"), R.id.v_guide, "field 'vGuide'");
      target.vGain = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.v_gain, "field 'vGain'"), R.id.v_gain, "field 'vGain'");
      return unbinder;
    }

    /**
     * Returning a subclass here lets an extending binder add its own clearing steps in unbind(T).
     */
    protected InfoFragment$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
      return new InfoFragment$$ViewBinder$InnerUnbinder<>(target);
    }
}
