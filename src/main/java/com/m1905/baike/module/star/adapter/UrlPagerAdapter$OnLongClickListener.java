package com.m1905.baike.module.star.adapter;

/**
 * Gets the page index of a long-pressed image that is not yet downloaded, or -1 if it already is.
 */
public interface UrlPagerAdapter$OnLongClickListener {
    void onLongClick(int position);
}
