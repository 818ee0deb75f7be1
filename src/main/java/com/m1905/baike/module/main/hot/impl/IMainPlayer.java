/*
 * Player contract driven by HotPlay items: binding, playing, hiding and screen-mode changes per
 * item, plus stop, completion and a View-based detail request.
 */
package com.m1905.baike.module.main.hot.impl;

import android.view.View;

import com.m1905.baike.bean.HotPlay;

/**
 * 主播放页面的
 */
public interface IMainPlayer {
	void bindMediaPlayer(HotPlay t);

	void playMediaPlayer(HotPlay t);

	void stop();

	void hideMediaPlayer(HotPlay t);

	void fullScreen(HotPlay t);

	void exitScreen(HotPlay t);

	void completion();

	void requestVideoDetail(View view, HotPlay play);

}
