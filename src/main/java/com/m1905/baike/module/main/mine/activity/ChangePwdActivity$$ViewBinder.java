/*
 * Binds ChangePwdActivity's seven view fields with ButterKnife. bind first creates the matching
 * InnerUnbinder, then looks up each required view by numeric id in source, casts it to the field's
 * type and stores it on the target. It returns the unbinder, which later nulls those same fields.
 */
package com.m1905.baike.module.main.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ChangePwdActivity$$ViewBinder<T extends ChangePwdActivity> implements ViewBinder<T> {
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made before any lookup. createUnbinder is protected, so a subclass can
        // return its own InnerUnbinder subclass.
        ChangePwdActivity$$ViewBinder$InnerUnbinder<T> unbinder = this.createUnbinder(target);
        // findRequiredView fails when source has no view with that id, and castView fails when the
        // view is not of the field's type; the quoted string names the field in either error.
        target.ivBack = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131558665, "field \'ivBack\'"), 2131558665, "field \'ivBack\'");
        target.tvCancel = (TextView)finder.castView((View)finder.findRequiredView(source, 2131558558, "field \'tvCancel\'"), 2131558558, "field \'tvCancel\'");
        target.tvTitle = (TextView)finder.castView((View)finder.findRequiredView(source, 2131558623, "field \'tvTitle\'"), 2131558623, "field \'tvTitle\'");
        target.tvNextStep = (TextView)finder.castView((View)finder.findRequiredView(source, 2131558741, "field \'tvNextStep\'"), 2131558741, "field \'tvNextStep\'");
        target.etPasswordConf = (EditText)finder.castView((View)finder.findRequiredView(source, 2131558620, "field \'etPasswordConf\'"), 2131558620, "field \'etPasswordConf\'");
        target.tvTips = (TextView)finder.castView((View)finder.findRequiredView(source, 2131558619, "field \'tvTips\'"), 2131558619, "field \'tvTips\'");
        // Only views are bound here: the click listeners for these views are set later by
        // ChangePwdActivity.init, not by this binder.
        target.ivPwd = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131558613, "field \'ivPwd\'"), 2131558613, "field \'ivPwd\'");
        return unbinder;
    }

    protected ChangePwdActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
        return new ChangePwdActivity$$ViewBinder$InnerUnbinder<>(target);
    }
}
