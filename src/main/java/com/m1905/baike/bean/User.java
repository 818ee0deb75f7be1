/*
 * Holds a data block of account fields, a message, a msgcode and a ResEntity, all through plain
 * getters and setters with no defaults or checks. It implements Serializable itself instead of
 * extending Result. So it repeats Result's message, msgcode and res fields with its own ResEntity
 * type and cannot be used where a Result is expected. getData() and getRes() return null until
 * set, so callers must check them before reading account fields.
 */
package com.m1905.baike.bean;

import java.io.Serializable;

public class User implements Serializable {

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
     * Serializable because it is reachable from User.data, and Java serialization needs every
     * object in that graph to be serializable.
     */
    public static class DataEntity implements Serializable {
        /**
         * Stored and returned as given; nothing here validates or changes it.
         */
        private String token;
        private String site;
        private String sp;
        /**
         * An int that reads 0 when it was never set.
         */
        private int m1905_vip;
        /**
         * vip_end_time is a long but vip_start_time is an int. The start value therefore tops out
         * at 2147483647, and a caller storing the same kind of number in both must check it fits
         * before calling setVip_start_time.
         */
        private long vip_end_time;
        private int vip_start_time;
        private String bgColor;
        private String usercode;
        private String username;

        /**
         * The fields from avatar down are plain Strings like those above, and each reads null
         * until its setter is called.
         */
        private String avatar;
        private String nickname;
        private String sex;
        private String email;
        private String mobile;
        private String userremark;
        private String birthday;

        public String getToken() {
            return token;
        }

        public String getSite() {
            return site;
        }

        public String getSp() {
            return sp;
        }

        public int getM1905_vip() {
            return m1905_vip;
        }

        public long getVip_end_time() {
            return vip_end_time;
        }

        public int getVip_start_time() {
            return vip_start_time;
        }

        public String getBgColor() {
            return bgColor;
        }

        public String getUsercode() {
            return usercode;
        }

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSex() {
            return sex;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUserremark() {
            return userremark;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setToken(String token) {
            this.token = token;
        }


        public void setSite(String site) {
            this.site = site;
        }

        public void setSp(String sp) {
            this.sp = sp;
        }

        public void setM1905_vip(int m1905_vip) {
            this.m1905_vip = m1905_vip;
        }

        public void setVip_end_time(long vip_end_time) {
            this.vip_end_time = vip_end_time;
        }

        public void setVip_start_time(int vip_start_time) {
            this.vip_start_time = vip_start_time;
        }


        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public void setUsercode(String usercode) {
            this.usercode = usercode;
        }

        public void setUsername(String username) {
            this.username = username;
        }


        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setUserremark(String userremark) {
            this.userremark = userremark;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }
    }

    /**
     * Has the same four fields as Result.Res but is a separate type, so values from a Result.Res
     * must be copied field by field. result is an int that reads 0 when unset.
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
