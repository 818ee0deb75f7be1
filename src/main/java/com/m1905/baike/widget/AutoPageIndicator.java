/*
 * Contract for an indicator bound to a ViewPager, with an interval setting, lifecycle hooks, and
 * explicit control of indicator count and current item.
 */
package com.m1905.baike.widget;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;

public interface AutoPageIndicator {
    void setViewPager(@NonNull ViewPager pager);

    void setInterval(long interval);

    void onResume();

    void onPause();

    void onStart();

    void onStop();

    void setIndicatorCount(int count);

    void setCurrentItem(int currentItem);
}
