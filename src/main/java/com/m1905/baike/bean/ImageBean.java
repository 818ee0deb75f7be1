package com.m1905.baike.bean;

import java.io.Serializable;

/**
 * Picture entry held in the FilmVideo.DataBean.PicBean list. contentid and movieid are ints, so
 * absent values read 0; filmtitle, thumb and url may be null.
 */
public class ImageBean implements Serializable {
    private int contentid;
    private String filmtitle;
    private int movieid;
    private String thumb;
    private String url;

    public int getContentid() {
        return contentid;
    }

    public String getFilmtitle() {
        return filmtitle;
    }

    public int getMovieid() {
        return movieid;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUrl() {
        return url;
    }

    public void setContentid(int contentid) {
        this.contentid = contentid;
    }

    public void setFilmtitle(String filmtitle) {
        this.filmtitle = filmtitle;
    }

    public void setMovieid(int movieid) {
        this.movieid = movieid;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
