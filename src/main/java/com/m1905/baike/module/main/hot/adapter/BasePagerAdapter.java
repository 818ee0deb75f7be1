/*
 * Backs a ViewPager with a list of strings: the page count is the list size, or 0 when the list is
 * null, and each page is removed from the container when the pager drops it.
 */
package com.m1905.baike.module.main.hot.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 图片地址列表的 ViewPager 适配器，子类在 instantiateItem 里创建并加入页面
 */
public class BasePagerAdapter extends PagerAdapter {

    protected final List<String> mResources;
    protected final Context mContext;

    public BasePagerAdapter(Context context, List<String> resources) {
        this.mResources = resources;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mResources == null ? 0 : mResources.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity check only matches if a subclass's instantiateItem returns the very View it
        // added to the container.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
