/*
 * Holds one detail response as plain getter/setter data: a message and msgcode string at the top,
 * the content fields in a nested DataEntity, and the did, result, sid and uid values in a nested
 * ResEntity. The outer class and both nested classes implement Serializable, so a whole
 * VideoDetail can be written by CacheManager.saveCache and read back by readCache. None of the
 * three declares a serialVersionUID, so the default one is derived from the class shape.
 */
package com.m1905.baike.bean;

import java.io.Serializable;

/**
 * Adding, removing or retyping a field changes the derived serialVersionUID. Files cached under
 * the old shape then fail in readCache with InvalidClassException, which deletes them and returns
 * null.
 */
public class VideoDetail implements Serializable {
    /**
     * Null until setData is called, and the getter does no null handling, so callers must check
     * it.
     */
    private DataEntity data;
    private String message;
    private String msgcode;
    private ResEntity res;

    public DataEntity getData() {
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

    public void setData(DataEntity data) {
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
     * Static nested, so it serializes without a reference to an outer instance. It must stay
     * Serializable: otherwise writing a VideoDetail whose data is set throws
     * NotSerializableException, and saveCache catches it and returns false.
     */
    public static class DataEntity implements Serializable {
        private String addtime;
        /**
         * The int fields comments, praisenum and type read as 0 until set, while the String fields
         * read as null.
         */
        private int comments;
        private String contentid;
        private String copyfrom;
        private String description;
        private String img;
        private int praisenum;
        private String shareurl;
        private String soonUrl;
        private String title;
        private int type;

        public String getAddtime() {
            return addtime;
        }

        public int getComments() {
            return comments;
        }

        public String getContentid() {
            return contentid;
        }

        public String getCopyfrom() {
            return copyfrom;
        }

        public String getDescription() {
            return description;
        }

        public String getImg() {
            return img;
        }

        public int getPraisenum() {
            return praisenum;
        }

        public String getShareurl() {
            return shareurl;
        }

        public String getSoonUrl() {
            return soonUrl;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setComments(int comments) {
            this.comments = comments;
        }

        public void setContentid(String contentid) {
            this.contentid = contentid;
        }

        public void setCopyfrom(String copyfrom) {
            this.copyfrom = copyfrom;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setPraisenum(int praisenum) {
            this.praisenum = praisenum;
        }

        public void setShareurl(String shareurl) {
            this.shareurl = shareurl;
        }

        public void setSoonUrl(String soonUrl) {
            this.soonUrl = soonUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Serializable for the same reason as DataEntity; its values are kept exactly as set, with no
     * parsing or checking of result.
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
