/*
 * Holds a response made of a list of content entries, a message, a msgcode string and a result
 * block. Every field is reached only through a plain getter and setter pair. Nothing is derived or
 * checked: each getter returns exactly what was last set, so getData and getRes return null until
 * their setters run. Every type here implements Serializable, so an instance and its nested
 * entries can be passed on as a whole through Java serialization.
 */
package com.m1905.baike.bean;

import java.io.Serializable;
import java.util.List;

public class FilmInformation implements Serializable {
    /**
     * Unlike HotFilm.getData, no empty-list fallback applies here, so callers must null-check
     * before iterating.
     */
    private List<DataEntity> data;
    private String message;
    private String msgcode;
    private ResEntity res;

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this object.
     */
    public List<DataEntity> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getMsgcode() {
        return msgcode;
    }

    public ResEntity getRes() {
        return res;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public void setRes(ResEntity res) {
        this.res = res;
    }

    /**
     * One entry of the data list. comments and contentid are ints, so a value never set reads 0
     * rather than null. praisenum is a String that stays null when unset, so numeric use needs
     * parsing and a null check.
     */
    public static class DataEntity implements Serializable {
        private String addtime;
        private int comments;
        private int contentid;
        private String copyfrom;
        private String flackthumb;
        private String praisenum;
        private String shareurl;
        private String style;
        private String title;
        private String type;
        private String url;

        public String getAddtime() {
            return addtime;
        }

        public int getComments() {
            return comments;
        }

        public int getContentid() {
            return contentid;
        }

        public String getCopyfrom() {
            return copyfrom;
        }

        public String getFlackthumb() {
            return flackthumb;
        }

        public String getPraisenum() {
            return praisenum;
        }

        public String getShareurl() {
            return shareurl;
        }

        public String getStyle() {
            return style;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setComments(int comments) {
            this.comments = comments;
        }

        public void setContentid(int contentid) {
            this.contentid = contentid;
        }

        public void setCopyfrom(String copyfrom) {
            this.copyfrom = copyfrom;
        }

        public void setFlackthumb(String flackthumb) {
            this.flackthumb = flackthumb;
        }

        public void setPraisenum(String praisenum) {
            this.praisenum = praisenum;
        }

        public void setShareurl(String shareurl) {
            this.shareurl = shareurl;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Result block with the same four fields as HotGallery.ResEntity and MineNotify.ResEntity.
     * result is an int, so it reads 0 until setResult is called.
     */
    public static class ResEntity implements Serializable {
        private String did;
        private int result;
        private String sid;
        private String uid;

        public String getDid() {
            return did;
        }

        public int getResult() {
            return result;
        }

        public String getSid() {
            return sid;
        }

        public String getUid() {
            return uid;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
