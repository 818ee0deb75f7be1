/*
 * Callbacks through which TopStarApi delivers a parsed TopStar or the fetch error.
 */
package com.m1905.baike.module.main.library.impl;

import com.m1905.baike.bean.TopStar;

public interface ITopStarView {
    public void showTopStarError(Throwable e);

    public void showTopStar(TopStar topStar);
}
