/*
 * Callback pair delivering a HotFilm result for the information list, or its failure.
 */
package com.m1905.baike.module.main.hot.impl;

import com.m1905.baike.bean.HotFilm;

/**
 * 加载资讯
 */
public interface IHotInformationView {

	void showHotInformation(HotFilm hotFilm);

	void showHotInformationError(Throwable throwable);
}
