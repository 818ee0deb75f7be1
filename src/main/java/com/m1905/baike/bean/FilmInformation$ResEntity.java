package com.m1905.baike.bean;

/**
 * Same four fields as the other ResEntity types. result is an int and reads 0 when unset.
 */
public class FilmInformation$ResEntity {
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
