package com.m1905.baike.bean;

import java.io.Serializable;

/**
 * Unlike HotFilm, data is a single object rather than a list.
 */
public class HotGallery implements Serializable {


    private HotGallery$DataEntity data;
    private HotGallery$ResEntity res;
    private String message;
    private String msgcode;

    /**
     * Returns null when data was never set. There is no empty fallback as in HotFilm.getData.
     */
    public HotGallery$DataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getMsgcode() {
        return msgcode;
    }

    public HotGallery$ResEntity getRes() {
        return res;
    }

    public void setData(HotGallery$DataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public void setRes(HotGallery$ResEntity res) {
        this.res = res;
    }
}
