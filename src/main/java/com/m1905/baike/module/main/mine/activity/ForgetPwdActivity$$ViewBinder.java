/*
 * Fills the forgot-password activity's view fields by looking up each view in the given source,
 * casting it to the field's declared widget type and assigning it to the target. It then returns
 * an unbinder that later nulls those same fields. The quoted text passed with each lookup names
 * the field for the finder's messages when a view is absent or has the wrong type.
 */
package com.m1905.baike.module.main.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first, holding the same target. Subclasses may override
        // createUnbinder to supply a different unbinder.
        ForgetPwdActivity$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each field takes two steps, a required lookup by id and then a cast by the same id, so a
        // wrong widget type is caught at bind time.
        view = (View) finder.findRequiredView(source, 2131558665,
                "field 'ivBack'");
        target.ivBack = (ImageView) finder.castView(view, 2131558665, "field 'ivBack'");
        view = (View) finder.findRequiredView(source, 2131558623,
                "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, 2131558623, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, 2131558608,
                "field 'etUsername'");
        target.etUsername = (EditText) finder.castView(view, 2131558608, "field 'etUsername'");
        view = (View) finder.findRequiredView(source, 2131558610,
                "field 'etidentifying'");
        target.etidentifying = (EditText) finder.castView(view, 2131558610, "field 'etidentifying'");
        view = (View) finder.findRequiredView(source, 2131558611,
                "field 'btnIdentifying'");
        target.btnIdentifying = (Button) finder.castView(view, 2131558611, "field 'btnIdentifying'");
        view = (View) finder.findRequiredView(source, 2131558661,
                "field 'btnNextStep'");
        target.btnNextStep = (Button) finder.castView(view, 2131558661, "field 'btnNextStep'");
        // The caller keeps this unbinder and calls unbind to release all six views at once.
        return unbinder;
    }
    protected ForgetPwdActivity$$ViewBinder$InnerUnbinder<T> createUnbinder( T target) {
        return new ForgetPwdActivity$$ViewBinder$InnerUnbinder<>(target);
    }
}
