/*
 * Callback pair delivering a HotInformation detail result, or the Throwable when loading fails.
 */
package com.m1905.baike.module.main.hot.impl;

import com.m1905.baike.bean.HotInformation;

/**
 * 加载资讯详情
 */
public interface IHotInformationDetailView {

	void showHotInformationDetail(HotInformation hotInformation);

	void showHotInformationDetailError(Throwable throwable);
}
