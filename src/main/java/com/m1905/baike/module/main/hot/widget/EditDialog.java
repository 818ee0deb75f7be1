/*
 * Sets the soft-input mode once in the constructor, so every showing of this dialog opens with the
 * keyboard visible and the window resized above it.
 */
package com.m1905.baike.module.main.hot.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

/**
 * 评论输入框：显示时弹出软键盘，输入框随键盘上移
 */
public class EditDialog extends Dialog {

    public EditDialog(Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
