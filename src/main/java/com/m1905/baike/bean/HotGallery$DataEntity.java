package com.m1905.baike.bean;

import java.io.Serializable;
import java.util.List;

public class HotGallery$DataEntity implements Serializable {
    private int comments;
    private int praisenum;
    private String shareurl;
    private String description;
    /**
     * count is set independently of list, so it need not equal list.size(). A count of 20 with a
     * list of 10 is representable.
     */
    private int count;
    private List<HotGallery$DataEntity$ListEntity> list;

    public int getComments() {
        return comments;
    }

    public int getCount() {
        return count;
    }

    public String getDescription() {
        return description;
    }

    /**
     * May return null. Unlike the FilmVideo list getters, no empty list is substituted.
     */
    public List<HotGallery$DataEntity$ListEntity> getList() {
        return list;
    }

    public int getPraisenum() {
        return praisenum;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setList(List<HotGallery$DataEntity$ListEntity> list) {
        this.list = list;
    }

    public void setPraisenum(int praisenum) {
        this.praisenum = praisenum;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }
}
