/*
 * Callback pair that receives a video list entry, or the load error in its place.
 */
package com.m1905.baike.module.film.detail.iml;

import com.m1905.baike.bean.FilmVideoList;

public interface IFilmVideoListView {
    void showVideoView(FilmVideoList.VideoEntity data);

    void showVideoErrorView(Throwable e);
}
