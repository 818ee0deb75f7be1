package com.m1905.baike.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response holding a list of data entries plus message, msgcode and res. getData returns null when
 * no list was set, unlike HotFilm.getData.
 */
public class FilmInformation implements Serializable {
    private List<FilmInformation$DataEntity> data;
    private String message;
    private String msgcode;
    private FilmInformation$ResEntity res;

    public List<FilmInformation$DataEntity> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getMsgcode() {
        return msgcode;
    }

    public FilmInformation$ResEntity getRes() {
        return res;
    }

    public void setData(List<FilmInformation$DataEntity> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public void setRes(FilmInformation$ResEntity res) {
        this.res = res;
    }
}
