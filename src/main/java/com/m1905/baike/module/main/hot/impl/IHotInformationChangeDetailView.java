/*
 * Callback pair delivering a HotInformationChange for the related items below, or the failure that
 * stopped it.
 */
package com.m1905.baike.module.main.hot.impl;

import com.m1905.baike.bean.HotInformationChange;

/**
 * 底下的相关事件
 */
public interface IHotInformationChangeDetailView {

	void showHotInformationDetail(HotInformationChange hotInformation);

	void showHotInformationDetailError(Throwable throwable);
}
