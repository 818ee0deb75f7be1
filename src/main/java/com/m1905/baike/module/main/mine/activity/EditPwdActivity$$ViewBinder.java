/*
 * Binds EditPwdActivity's five view fields with ButterKnife: bind creates the unbinder, looks up
 * each required view by numeric id in source, casts it to the field's type, assigns it and returns
 * the unbinder.
 */
package com.m1905.baike.module.main.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class EditPwdActivity$$ViewBinder<T extends EditPwdActivity> implements ViewBinder<T> {
    public Unbinder bind(Finder finder, T target, Object source) {
        EditPwdActivity$$ViewBinder$InnerUnbinder<T> unbinder = this.createUnbinder(target);
        // These ids match ChangePwdActivity's binder because both activities inflate the same
        // layout; this binder leaves out tvTips and ivPwd.
        target.ivBack = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131558665, "field \'ivBack\'"), 2131558665, "field \'ivBack\'");
        target.tvCancel = (TextView)finder.castView((View)finder.findRequiredView(source, 2131558558, "field \'tvCancel\'"), 2131558558, "field \'tvCancel\'");
        target.tvTitle = (TextView)finder.castView((View)finder.findRequiredView(source, 2131558623, "field \'tvTitle\'"), 2131558623, "field \'tvTitle\'");
        target.tvNextStep = (TextView)finder.castView((View)finder.findRequiredView(source, 2131558741, "field \'tvNextStep\'"), 2131558741, "field \'tvNextStep\'");
        target.etPasswordConf = (EditText)finder.castView((View)finder.findRequiredView(source, 2131558620, "field \'etPasswordConf\'"), 2131558620, "field \'etPasswordConf\'");
        // A missing or wrongly typed view throws from findRequiredView or castView before this
        // return, with the quoted field name in the message.
        return unbinder;
    }

    protected EditPwdActivity$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
        return new EditPwdActivity$$ViewBinder$InnerUnbinder<>(target);
    }
}
