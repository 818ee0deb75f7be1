/*
 * Receives a star's image data, or the Throwable when loading fails.
 */
package com.m1905.baike.module.star.impl;

import com.m1905.baike.bean.StarImage;

public interface IStarImageView {
    void showImgView(StarImage.DataEntity data);
    void showImgErrorView(Throwable e);
}
