/*
 * Callback pair delivering a HotGalleryRecommend result, or the Throwable when loading it fails.
 */
package com.m1905.baike.module.main.hot.impl;

import com.m1905.baike.bean.HotGalleryRecommend;

/**
 * 图集推荐
 */
public interface IHotGalleryRecommendView {

	void showHotGalleryRecommend(HotGalleryRecommend hotGalleryRecommend);

	void showHotGalleryRecommendError(Throwable throwable);
}
