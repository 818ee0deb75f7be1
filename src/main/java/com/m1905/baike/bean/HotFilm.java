package com.m1905.baike.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotFilm implements Serializable {


    private List<HotFilm$DataEntity> data;
    private String message;
    private String msgcode;
    private HotFilm$BaseRes res;

    public HotFilm() {
    }

    /**
     * Never returns null. When data is unset, the new empty list is not stored, so items added to
     * it are lost, unlike the FilmVideo list getters.
     */
    public List<HotFilm$DataEntity> getData() {
        return data == null ? new ArrayList<HotFilm$DataEntity>() : data;
    }

    public String getMessage() {
        return message;
    }

    public String getMsgcode() {
        return msgcode;
    }

    public HotFilm$BaseRes getRes() {
        return res;
    }

    public void setData(List<HotFilm$DataEntity> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public void setRes(HotFilm$BaseRes res) {
        this.res = res;
    }
}
