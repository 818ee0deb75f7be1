/*
 * Holds a gallery response: a DataEntity with comment and praise totals, a share link, a
 * description, a count and a list of images. It also carries a ResEntity result block, a message
 * and a msgcode. All members are plain fields behind getter and setter pairs, and nothing is
 * computed or validated. Getters return null for unset objects and 0 for unset ints, including
 * getList, which has no empty-list fallback.
 */
package com.m1905.baike.bean;

import java.io.Serializable;
import java.util.List;

public class HotGallery implements Serializable {


    private DataEntity data;
    private ResEntity res;
    private String message;
    private String msgcode;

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

    public static class DataEntity implements Serializable {
        private int comments;
        /**
         * praisenum is an int here, while FilmInformation.DataEntity keeps it as a String, so
         * moving values between the two needs conversion.
         */
        private int praisenum;
        private String shareurl;
        private String description;
        /**
         * count is stored on its own and never compared with list.size(), so the two can differ.
         * For example, setCount(5) with a two-item list keeps both values as given.
         */
        private int count;
        private List<DataEntity.ListEntity> list;

        public int getComments() {
            return comments;
        }

        public int getCount() {
            return count;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Returns the stored list or null, so callers iterating it must null-check. FilmVideo's
         * holders, by contrast, create an empty list on read.
         */
        public List<DataEntity.ListEntity> getList() {
            return list;
        }

        public int getPraisenum() {
            return praisenum;
        }

        public String getShareurl() {
            return shareurl;
        }

        public void setComments(int comments) {
            this.comments = comments;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setList(List<DataEntity.ListEntity> list) {
            this.list = list;
        }

        public void setPraisenum(int praisenum) {
            this.praisenum = praisenum;
        }

        public void setShareurl(String shareurl) {
            this.shareurl = shareurl;
        }

        /**
         * One gallery image. contentid is a String here, while ImageBean and FilmInformation.DataEntity
         * store it as an int.
         */
        public static class ListEntity implements Serializable {
            private String contentid;
            /**
             * filepath and title are kept exactly as set; no path joining or checks happen in this
             * class.
             */
            private String filepath;
            private String title;

            public String getContentid() {
                return contentid;
            }

            public String getFilepath() {
                return filepath;
            }

            public String getTitle() {
                return title;
            }

            public void setContentid(String contentid) {
                this.contentid = contentid;
            }

            public void setFilepath(String filepath) {
                this.filepath = filepath;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    /**
     * Has the same four fields as the other result blocks, declared in a different order. result
     * reads 0 until set.
     */
    public static class ResEntity implements Serializable {
        private String did;
        private String uid;
        private int result;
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
}
