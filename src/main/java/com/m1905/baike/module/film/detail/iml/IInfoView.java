/*
 * Callback pair that receives award data as a FilmAward.DataBean, or the error from loading it.
 */
package com.m1905.baike.module.film.detail.iml;

import com.m1905.baike.bean.FilmAward;

public interface IInfoView {
    void showAward(FilmAward.DataBean dataBean);

    void showAwardError(Throwable e);
}
