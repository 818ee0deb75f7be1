/*
 * Callback pair delivering a HotPicture result or the failure that stopped it.
 */
package com.m1905.baike.module.main.hot.impl;

import com.m1905.baike.bean.HotPicture;

/**
 * 获取图片
 */
public interface IHotPictureView {

	void showHotPicture(HotPicture hotPicture);

	void showHotPictureError(Throwable throwable);
}
