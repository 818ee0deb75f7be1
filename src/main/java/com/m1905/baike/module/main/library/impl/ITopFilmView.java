/*
 * Callbacks through which TopFilmApi delivers a parsed TopFilm or the fetch error.
 */
package com.m1905.baike.module.main.library.impl;

import com.m1905.baike.bean.TopFilm;

public interface ITopFilmView {
    public void showTopFilmError(Throwable e);

    public void showTopFilm(TopFilm topFilm);
}
