/*
 * Callback pair delivering a VideoDetail result or the failure that stopped it.
 */
package com.m1905.baike.module.main.hot.impl;

import com.m1905.baike.bean.VideoDetail;

/**
 * 视频详情的接口
 */
public interface IHotVideoDetailView {

	void showHotVideoDetail(VideoDetail videoDetail);

	void showHotVideoDetailError(Throwable throwable);
}
