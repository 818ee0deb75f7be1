/*
 * Receives a star's product data, or the Throwable when loading fails.
 */
package com.m1905.baike.module.star.impl;

import com.m1905.baike.bean.StarProducts;

public interface IStarProductsView {
    void showProdustsView(StarProducts.DataEntity data);

    void showProductsErrorView(Throwable e);
}
