/*
 * Callback pair that receives a picture list entry, or the load error in its place.
 */
package com.m1905.baike.module.film.detail.iml;

import com.m1905.baike.bean.FilmPicList;

public interface IFilmPicListView {
    void showImgView(FilmPicList.PicEntity data);

    void showImgErrorView(Throwable e);

}
