/*
 * Two result-or-error callback pairs, one for film info detail and one for film video data, each
 * success method with its own failure method.
 */
package com.m1905.baike.module.film.detail.iml;

import com.m1905.baike.bean.FilmInfo;
import com.m1905.baike.bean.FilmVideo;

public interface IFilmView {
    void showInfo(FilmInfo.Detail detailInfo);

    void showInfoError(Throwable throwable);

    void showVideo(FilmVideo.DataBean data);

    void showVideoError(Throwable throwable);


}
