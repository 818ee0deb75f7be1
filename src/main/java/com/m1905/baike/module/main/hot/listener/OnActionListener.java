/*
 * Receives first/last visible positions and an end-of-list signal, as OnRcvScrollListener sends
 * them.
 */
package com.m1905.baike.module.main.hot.listener;

public interface OnActionListener {
	void onScroll(int position, int otherPosition);
	void onBottom();
}
