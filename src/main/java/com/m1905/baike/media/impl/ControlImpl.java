/*
 * Declares the playback controls a player view offers: start, seek, set background, charge text,
 * title and play list, and read duration, position and playing state.
 */
package com.m1905.baike.media.impl;

import com.m1905.baike.media.PlayItem;

import java.util.List;

public interface ControlImpl {
	void play();

	void seekTo(int pos, int action);

	void setPlayerBackground(String path);

	void setCharge(CharSequence charge);

	void setTitle(CharSequence title);

	void setPlayUrls(boolean isReset, List<PlayItem> playItems);

	int getDuration();

	int getCurrentPosition();

	boolean isPlaying();
}
