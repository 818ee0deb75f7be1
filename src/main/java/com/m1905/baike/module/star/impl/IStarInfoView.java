/*
 * Receives a star's info data, or the Throwable when loading fails.
 */
package com.m1905.baike.module.star.impl;

import com.m1905.baike.bean.StarInfo;

public interface IStarInfoView {

    void showInfoView(StarInfo.DataEntity data);

    void showInfoError(Throwable e);
}
