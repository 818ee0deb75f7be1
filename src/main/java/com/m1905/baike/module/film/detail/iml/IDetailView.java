/*
 * Callback pair that receives a loaded film detail, or the error that stopped it.
 */
package com.m1905.baike.module.film.detail.iml;

import com.m1905.baike.bean.FilmDetail;

public interface IDetailView {
    void showDetail(FilmDetail.Detail detail);

    void showDetailError(Throwable e);


}
