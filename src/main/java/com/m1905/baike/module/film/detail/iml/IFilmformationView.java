/*
 * Callback pair that receives a HotFilm result as film information, or the error from loading it.
 */
package com.m1905.baike.module.film.detail.iml;

import com.m1905.baike.bean.HotFilm;

public interface IFilmformationView {
    void showFilmInformation(HotFilm info);

    void showFilmInformationError(Throwable throwable);
}
