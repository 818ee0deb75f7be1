/*
 * Callback pair that receives in-depth detail data, or the error raised while loading it.
 */
package com.m1905.baike.module.film.detail.iml;

import com.m1905.baike.bean.DepthDetail;

public interface IFilmDepthDetailView {
    void showDepthDetail(DepthDetail.DataEntity depthDetail);

    void showDepthError(Throwable e);
}
