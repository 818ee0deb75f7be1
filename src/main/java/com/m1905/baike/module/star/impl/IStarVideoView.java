/*
 * Receives a star's video data, or the Throwable when loading fails.
 */
package com.m1905.baike.module.star.impl;

import com.m1905.baike.bean.StarVideo;

public interface IStarVideoView {
    void showVideoView(StarVideo.DataEntity data);
    void showVideoErrorView(Throwable e);
}
