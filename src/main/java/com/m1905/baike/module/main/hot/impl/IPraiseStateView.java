/*
 * Callback pair delivering a PraiseState result or the failure that stopped it.
 */
package com.m1905.baike.module.main.hot.impl;

import com.m1905.baike.bean.PraiseState;

/**
 * 点赞统计
 */
public interface IPraiseStateView {

	void showPraiseState(PraiseState praiseState);

	void showPraiseStateError(Throwable throwable);
}
