package com.m1905.baike.bean;

import java.io.Serializable;

/**
 * One gallery image. contentid is a String here, while ImageBean and FilmInformation$DataEntity
 * store it as an int.
 */
public class HotGallery$DataEntity$ListEntity implements Serializable {
    private String contentid;
    private String filepath;
    private String title;

    public String getContentid() {
        return contentid;
    }

    public String getFilepath() {
        return filepath;
    }

    public String getTitle() {
        return title;
    }

    public void setContentid(String contentid) {
        this.contentid = contentid;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
