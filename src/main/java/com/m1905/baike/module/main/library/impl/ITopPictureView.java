/*
 * Callbacks through which TopPictureApi delivers a parsed TopPicture or the fetch error.
 */
package com.m1905.baike.module.main.library.impl;

import com.m1905.baike.bean.TopPicture;

public interface ITopPictureView {
    public void showTopPictureError(Throwable e);

    public void showTopPicture(TopPicture topPicture);
}
