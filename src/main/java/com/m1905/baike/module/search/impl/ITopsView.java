/*
 * Callback for a view that shows top searches or their load error.
 */
package com.m1905.baike.module.search.impl;

import com.m1905.baike.bean.TopSearch;

public interface ITopsView {
	void showTops(TopSearch topSearch);

	void showTopsError(Throwable t);
}
