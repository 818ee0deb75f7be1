/*
 * Feeds a ViewPager with fragments and their tab titles, added in pairs through a chained addItem.
 * Position i gives the i-th fragment and the i-th title.
 */
package com.m1905.baike.module.film.detail.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.m1905.baike.base.BaseFragment2;

import java.util.ArrayList;
import java.util.List;

public class DetailPagerAdapter extends FragmentPagerAdapter {


    private List<String> tabs = new ArrayList<>();
    private List<BaseFragment2> fragments = new ArrayList<>();

    public DetailPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Adds a title and a fragment together, so both lists keep the same length and order. It
     * returns this so calls can be chained, as in addItem(a, f1).addItem(b, f2).
     */
    public DetailPagerAdapter addItem(@NonNull String tab, @NonNull BaseFragment2 fragment)
    {
        tabs.add(tab);
        fragments.add(fragment);
        return this;
    }

    @Override
    public int getCount()
    {
        return fragments.size();
    }

    @Override
    public BaseFragment2 getItem(int position)
    {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return tabs.get(position);
    }
}
