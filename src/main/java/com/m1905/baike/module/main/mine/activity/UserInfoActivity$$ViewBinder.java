/*
 * Binds the views of a UserInfoActivity layout to its fields and routes row clicks to the
 * activity's onClick. bind creates the unbinder first, then looks up each required view by id in
 * source through the Finder and casts it to the field's type. For the five clickable rows it also
 * records the view on the unbinder and installs a DebouncingOnClickListener. The returned unbinder
 * reverses these steps.
 */
package com.m1905.baike.module.main.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created before any lookup so that each clickable row view can be recorded on it as soon
        // as it is bound.
        final UserInfoActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);

        // The description string names the field in ButterKnife's error if the view is absent or
        // of the wrong type; the id is passed to both calls for the same reason.
        target.ivAvator = finder.<RoundedImageView>castView(finder.<View>findRequiredView(source, 2131558573, "field 'ivAvator'"), 2131558573, "field 'ivAvator'");
        final View view1;
        view1 = finder.findRequiredView(source, 2131558572, "field 'rltAvator' and method 'onClick'");
        target.rltAvator = finder.<RelativeLayout>castView(view1, 2131558572, "field 'rltAvator'");
        // Recorded so the unbinder can remove this listener after it has set target.rltAvator to
        // null.
        unbinder.rltAvatorView = view1;
        // A debounced click reaches doClick, which hands the view to the activity's single
        // onClick; that method picks the action by switching on the view id.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View p0) {
                target.onClick(p0);
            }
        });
        target.tvNickName = finder.<TextView>castView(finder.<View>findRequiredView(source, 2131558575, "field 'tvNickName'"), 2131558575, "field 'tvNickName'");
        final View view2;
        view2 = finder.findRequiredView(source, 2131558574, "field 'rltNickName' and method 'onClick'");
        target.rltNickName = finder.<RelativeLayout>castView(view2, 2131558574, "field 'rltNickName'");
        unbinder.rltNickNameView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View p0) {
                target.onClick(p0);
            }
        });
        target.tvSex = finder.<TextView>castView(finder.<View>findRequiredView(source, 2131558578, "field 'tvSex'"), 2131558578, "field 'tvSex'");
        final View view3;
        view3 = finder.findRequiredView(source, 2131558577, "field 'rltSex' and method 'onClick'");
        target.rltSex = finder.<RelativeLayout>castView(view3, 2131558577, "field 'rltSex'");
        unbinder.rltSexView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View p0) {
                target.onClick(p0);
            }
        });
        target.tvBirth = finder.<TextView>castView(finder.<View>findRequiredView(source, 2131558580, "field 'tvBirth'"), 2131558580, "field 'tvBirth'");
        final View view4;
        view4 = finder.findRequiredView(source, 2131558579, "field 'rltBirth' and method 'onClick'");
        target.rltBirth = finder.<RelativeLayout>castView(view4, 2131558579, "field 'rltBirth'");
        unbinder.rltBirthView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View p0) {
                target.onClick(p0);
            }
        });
        target.tvTag = finder.<TextView>castView(finder.<View>findRequiredView(source, 2131558583, "field 'tvTag'"), 2131558583, "field 'tvTag'");
        // Each lookup is independent of the others, so tvAccountName being bound between tvTag and
        // rltTag has no effect on the result.
        target.tvAccountName = finder.<TextView>castView(finder.<View>findRequiredView(source, 2131558576, "field 'tvAccountName'"), 2131558576, "field 'tvAccountName'");
        final View view5;
        view5 = finder.findRequiredView(source, 2131558581, "field 'rltTag' and method 'onClick'");
        target.rltTag = finder.<RelativeLayout>castView(view5, 2131558581, "field 'rltTag'");
        unbinder.rltTagView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View p0) {
                target.onClick(p0);
            }
        });

        // The caller keeps this unbinder and calls unbind on it to release every view and listener
        // set above.
        return unbinder;
    }

    /**
     * A subclass that overrides this changes which unbinder bind fills in and returns.
     */
    protected UserInfoActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(final T target) {
        return new UserInfoActivity$$ViewBinder$InnerUnbinder<>(target);
    }

}
