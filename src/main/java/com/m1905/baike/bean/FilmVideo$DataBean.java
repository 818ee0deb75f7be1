package com.m1905.baike.bean;

import java.io.Serializable;

/**
 * Groups advance videos, news videos and pictures. These getters return null for a section that
 * was never set; only the list getters inside each section substitute empty lists.
 */
public class FilmVideo$DataBean implements Serializable {
    private FilmVideo$DataBean$AdvanceVideoBean advanceVideo;
    private FilmVideo$DataBean$NewsVideoBean newsVideo;
    private FilmVideo$DataBean$PicBean pic;

    public FilmVideo$DataBean$AdvanceVideoBean getAdvanceVideo() {
        return advanceVideo;
    }

    public FilmVideo$DataBean$NewsVideoBean getNewsVideo() {
        return newsVideo;
    }

    public FilmVideo$DataBean$PicBean getPic() {
        return pic;
    }

    public void setAdvanceVideo(FilmVideo$DataBean$AdvanceVideoBean advanceVideo) {
        this.advanceVideo = advanceVideo;
    }

    public void setNewsVideo(FilmVideo$DataBean$NewsVideoBean newsVideo) {
        this.newsVideo = newsVideo;
    }

    public void setPic(FilmVideo$DataBean$PicBean pic) {
        this.pic = pic;
    }
}
