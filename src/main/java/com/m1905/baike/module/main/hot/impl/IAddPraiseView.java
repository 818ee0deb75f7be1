/*
 * Callback pair reporting a praise submission's Praise result or its failure.
 */
package com.m1905.baike.module.main.hot.impl;

import com.m1905.baike.bean.Praise;

/**
 * 提交点赞
 */
public interface IAddPraiseView {
	void showAddPraiseResult(Praise praise);

	void showAddPraiseError(Throwable throwable);
}
