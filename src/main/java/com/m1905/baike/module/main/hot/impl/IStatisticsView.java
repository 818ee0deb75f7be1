/*
 * The success callback carries no data; only the failure passes a Throwable.
 */
package com.m1905.baike.module.main.hot.impl;

/**
 * 点赞统计
 */
public interface IStatisticsView {

	void showPraiseState();

	void showPraiseStateError(Throwable throwable);
}
