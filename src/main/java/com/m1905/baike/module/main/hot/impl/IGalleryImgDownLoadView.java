/*
 * Callback pair reporting a gallery image download as a message or a failure.
 */
package com.m1905.baike.module.main.hot.impl;

/**
 * 图集里面的图片下载
 */
public interface IGalleryImgDownLoadView {
	void showGalleryImgDownLoadResult(String msg);

	void showGalleryImgDownLoadError(Throwable throwable);
}
