/*
 * Callback for a view that shows search results or their load error.
 */
package com.m1905.baike.module.search.impl;

import com.m1905.baike.bean.ResultSearch;

public interface IResultsView {
	void showResults(ResultSearch resultSearch);

	void showResultsError(Throwable t);
}
