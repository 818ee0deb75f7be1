/*
 * Callback pair delivering a HotGallery result or the failure that stopped it.
 */
package com.m1905.baike.module.main.hot.impl;

import com.m1905.baike.bean.HotGallery;

/**
 * 加载图集
 */
public interface IHotGalleryView {

	void showHotGallery(HotGallery hotGallery);

	void showHotGalleryError(Throwable throwable);
}
