/*
 * Pairs an error call, carrying two int values and message text, with a call that hides it.
 */
package com.m1905.baike.media.impl;

/**
 * description：状态提示和错误提示接口
 */
public interface ErrorImpl {
	void error(int iRetry, CharSequence errorInfo, int iWebBack);

	void hideError();
}
