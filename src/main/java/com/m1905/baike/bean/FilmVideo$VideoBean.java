package com.m1905.baike.bean;

/**
 * Shared entry type for both the advance and news video lists. Every field, including time and
 * videoid, is kept as a String.
 */
public class FilmVideo$VideoBean {
    private String soonUrl;
    private String thumb;
    private String time;
    private String title;
    private String videoid;

    public String getSoonUrl() {
        return soonUrl;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoid() {
        return videoid;
    }

    public void setSoonUrl(String soonUrl) {
        this.soonUrl = soonUrl;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }
}
