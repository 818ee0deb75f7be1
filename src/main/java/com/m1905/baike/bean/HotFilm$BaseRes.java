package com.m1905.baike.bean;

import java.io.Serializable;

/**
 * Keeps the HotFilm passed at construction in a final, package-visible field with no getter.
 */
public class HotFilm$BaseRes implements Serializable {
    final HotFilm hotFilm;
    private String did;
    private int result;
    private String sid;
    private String uid;

    /**
     * This is the only constructor, so a BaseRes cannot be built without a HotFilm argument.
     */
    public HotFilm$BaseRes(HotFilm hotFilm) {
        this.hotFilm = hotFilm;
    }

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
