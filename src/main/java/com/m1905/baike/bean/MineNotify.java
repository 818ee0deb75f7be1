package com.m1905.baike.bean;

import java.io.Serializable;

/**
 * Notification response. data holds a count and a list, and res holds the result fields. Each
 * getter returns null for anything never set.
 */
public class MineNotify implements Serializable {
    private MineNotify$DataEntity data;
    private MineNotify$ResEntity res;
    private String message;
    private String msgcode;

    public MineNotify$DataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getMsgcode() {
        return msgcode;
    }

    public MineNotify$ResEntity getRes() {
        return res;
    }

    public void setData(MineNotify$DataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public void setRes(MineNotify$ResEntity res) {
        this.res = res;
    }
}
