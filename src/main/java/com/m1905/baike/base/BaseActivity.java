/*
 * Base screen that keeps one title bar, looked up by id from the current layout, and passes title
 * and navigation icon changes to it. setTitleBar must run first, because setContentTitle and
 * setNavIcon use the stored field directly.
 */
package com.m1905.baike.base;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.m1905.baike.widget.TitleBar;

/**
 * 界面基类：标题栏和点击、重新加载的默认实现
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    private TitleBar titleBar;

    /**
     * 在setContentView之后调用，指定布局里的标题栏
     */
    public void setTitleBar(@IdRes int id) {
        titleBar = (TitleBar) findViewById(id);
    }

    public void setContentTitle(CharSequence title) {
        titleBar.setContentTitle(title);
    }

    public void setNavIcon(@DrawableRes int icon) {
        // The drawable resource id is turned into a Drawable using this screen's context before it
        // is handed to the title bar.
        titleBar.setNavIcon(ContextCompat.getDrawable(this, icon));
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 重新加载，子类重写
     */
    public void reload() {
    }
}
