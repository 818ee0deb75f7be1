/*
 * Pairs each progress message, for a request and for buffering, with its own completion call.
 */
package com.m1905.baike.media.impl;

/**
 * description：加载视频和缓存视频状态
 */
public interface LoadImpl {
	void requesting(CharSequence requestText);

	void requestCompletion();

	void buffering(CharSequence bufferText);

	void bufferCompletion();
}
