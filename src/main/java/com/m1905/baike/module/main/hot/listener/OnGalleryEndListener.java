/*
 * Single no-argument callback, onEnd, used to signal that an end was reached.
 */
package com.m1905.baike.module.main.hot.listener;

public interface OnGalleryEndListener {
	void onEnd();
}
