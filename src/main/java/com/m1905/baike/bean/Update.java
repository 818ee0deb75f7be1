/*
 * Holds a data block, a message, a msgcode and a ResEntity whose four fields match Result.Res. It
 * neither extends Result nor implements Serializable, so it cannot be passed where a Result is
 * expected. Every member is a plain getter or setter with no null fallback, so getData() and
 * getRes() return null until they are set. DataEntity carries two int fields and thirteen String
 * fields, and none of them is parsed or checked here.
 */
package com.m1905.baike.bean;

public class Update {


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
     * Fields are filled only through setters. The two int fields read 0 when never set and the
     * String fields read null.
     */
    public static class DataEntity {

        /**
         * An int, so a value that was never set reads 0 and cannot be told apart from an explicit
         * 0. The same holds for needupdate.
         */
        private int forbidden;
        private String info;
        private String isbi;
        private int needupdate;
        private String postcrashlog;
        /**
         * getShowUpdate and setShowUpdate are the only accessors of this field.
         */
        private String ShowUpdate;
        private String url;
        private String verify;
        private String verifyvid;
        /**
         * Kept as a String. Comparing two of these as Strings puts "9" after "10", so any ordering
         * check must parse them first.
         */
        private String versioncode;
        private String versionlab;
        private String versionmini;
        private String versionname;
        private String versionpicx;
        private String versionpicy;

        public int getForbidden() {
            return forbidden;
        }

        public String getInfo() {
            return info;
        }

        public String getIsbi() {
            return isbi;
        }

        public int getNeedupdate() {
            return needupdate;
        }

        public String getPostcrashlog() {
            return postcrashlog;
        }

        public String getShowUpdate() {
            return ShowUpdate;
        }

        public String getUrl() {
            return url;
        }

        public String getVerify() {
            return verify;
        }

        public String getVerifyvid() {
            return verifyvid;
        }

        public String getVersioncode() {
            return versioncode;
        }

        public String getVersionlab() {
            return versionlab;
        }

        public String getVersionmini() {
            return versionmini;
        }

        public String getVersionname() {
            return versionname;
        }

        public String getVersionpicx() {
            return versionpicx;
        }

        public String getVersionpicy() {
            return versionpicy;
        }

        public void setForbidden(int forbidden) {
            this.forbidden = forbidden;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setIsbi(String isbi) {
            this.isbi = isbi;
        }

        public void setNeedupdate(int needupdate) {
            this.needupdate = needupdate;
        }

        public void setPostcrashlog(String postcrashlog) {
            this.postcrashlog = postcrashlog;
        }

        public void setShowUpdate(String ShowUpdate) {
            this.ShowUpdate = ShowUpdate;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVerify(String verify) {
            this.verify = verify;
        }

        public void setVerifyvid(String verifyvid) {
            this.verifyvid = verifyvid;
        }

        public void setVersioncode(String versioncode) {
            this.versioncode = versioncode;
        }

        public void setVersionlab(String versionlab) {
            this.versionlab = versionlab;
        }

        public void setVersionmini(String versionmini) {
            this.versionmini = versionmini;
        }

        public void setVersionname(String versionname) {
            this.versionname = versionname;
        }

        public void setVersionpicx(String versionpicx) {
            this.versionpicx = versionpicx;
        }

        public void setVersionpicy(String versionpicy) {
            this.versionpicy = versionpicy;
        }
    }

    /**
     * Has the same four fields as Result.Res but is a separate type, so a Result.Res cannot be
     * passed to setRes and values must be copied field by field.
     */
    public static class ResEntity {

        private String did;
        private int result;
        private String sid;
        private String uid;

        public String getDid() {
            return did;
        }

        /**
         * An int, so a result that was never set reads 0.
         */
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
