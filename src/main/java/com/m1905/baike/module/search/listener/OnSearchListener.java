/*
 * Single callback that receives the keyword of a search.
 */
package com.m1905.baike.module.search.listener;

public interface OnSearchListener {
	void onSearch(String keyword);
}
