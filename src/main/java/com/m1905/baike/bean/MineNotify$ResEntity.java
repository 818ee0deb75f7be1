package com.m1905.baike.bean;

import java.io.Serializable;

/**
 * Same fields as the other ResEntity types in a different order. result is an int; the other
 * fields are Strings that may be null.
 */
public class MineNotify$ResEntity implements Serializable {
    private int result;
    private String did;
    private String uid;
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
