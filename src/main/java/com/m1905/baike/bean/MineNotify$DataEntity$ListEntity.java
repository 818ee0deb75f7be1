package com.m1905.baike.bean;

import java.io.Serializable;

/**
 * One notification. Every field is a String except type.
 */
public class MineNotify$DataEntity$ListEntity implements Serializable {
    private String contentid;
    private String notifyid;
    private String time;
    private String weibo_id;
    /**
     * type reads 0 when unset, so 0 cannot be told apart from a missing value.
     */
    private int type;
    private String title;
    private String content;
    /**
     * isread is a String, not a boolean, so compare its text rather than testing it as a flag.
     */
    private String isread;

    public String getContent() {
        return content;
    }

    public String getContentid() {
        return contentid;
    }

    public String getIsread() {
        return isread;
    }

    public String getNotifyid() {
        return notifyid;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getWeibo_id() {
        return weibo_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentid(String contentid) {
        this.contentid = contentid;
    }

    public void setIsread(String isread) {
        this.isread = isread;
    }

    public void setNotifyid(String notifyid) {
        this.notifyid = notifyid;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWeibo_id(String weibo_id) {
        this.weibo_id = weibo_id;
    }
}
