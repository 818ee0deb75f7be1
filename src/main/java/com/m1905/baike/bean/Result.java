/*
 * Holds a message, a msgcode and a nested Res block, all read and written only through plain
 * getters and setters. Every bean in this package except Update and User extends it and inherits
 * these fields and its Serializable marker, then adds its own data field.
 */
package com.m1905.baike.bean;

import java.io.Serializable;

public class Result implements Serializable {
    private String message;
    private String msgcode;
    private Res res;

    public String getMessage() {
        return message;
    }

    public String getMsgcode() {
        return msgcode;
    }

    public Res getRes() {
        return res;
    }

    public  void setMessage(String message) {
        this.message = message;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public void setRes(Res res) {
        this.res = res;
    }

    /**
     * Static nested, so it can be built and serialized without an enclosing Result. It stays
     * Serializable because it is reachable from the res field.
     */
    public static class Res implements Serializable {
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
