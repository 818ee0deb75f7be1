/*
 * Callback for a view that shows search links or their load error.
 */
package com.m1905.baike.module.search.impl;

import com.m1905.baike.bean.LinkSearch;

public interface ILinksView {
	void showLinks(LinkSearch linkSearch);

	void showLinksError(Throwable t);
}
