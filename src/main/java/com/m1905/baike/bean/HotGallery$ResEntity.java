package com.m1905.baike.bean;

import java.io.Serializable;

/**
 * Same shape as the other ResEntity types. did, uid and sid are Strings, and result is an int that
 * reads 0 when unset.
 */
public class HotGallery$ResEntity implements Serializable {
    private String did;
    private String uid;
    private int result;
    private String sid;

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
