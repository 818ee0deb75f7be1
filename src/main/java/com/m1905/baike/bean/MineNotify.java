/*
 * Holds a notification response: a DataEntity with a count string and a list of notification
 * entries, plus a ResEntity result block, a message and a msgcode. Every member is a plain field
 * behind a getter and setter, with nothing computed, so unset objects read null and unset ints
 * read 0. The whole tree implements Serializable and can be passed on as one object.
 */
package com.m1905.baike.bean;

import java.io.Serializable;
import java.util.List;

public class MineNotify implements Serializable {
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
        /**
         * count is a String and is not tied to list.size(). Parse it before doing arithmetic, and
         * expect it to differ from the list length when the two are set separately.
         */
        private String count;
        private List<DataEntity.ListEntity> list;

        public String getCount() {
            return count;
        }

        public List<DataEntity.ListEntity> getList() {
            // Has no fallback: returns null until setList runs.
            return list;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setList(List<DataEntity.ListEntity> list) {
            this.list = list;
        }

        /**
         * One notification entry. type is the only int field, so an entry whose type was never set
         * reads 0. Every other field is a String that stays null when unset.
         */
        public static class ListEntity implements Serializable {
            private String contentid;
            /**
             * notifyid and contentid are separate String ids, and nothing here links one to the
             * other.
             */
            private String notifyid;
            private String time;
            private String weibo_id;
            private int type;
            private String title;
            private String content;
            /**
             * isread is text, not a boolean, so checks against it compare strings. It is null
             * until setIsread runs.
             */
            private String isread;

            public String getContent() {
                return content;
            }

            public String getContentid() {
                return contentid;
            }

            public String getIsread() {
                return isread;
            }

            public String getNotifyid() {
                return notifyid;
            }

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public String getWeibo_id() {
                return weibo_id;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setContentid(String contentid) {
                this.contentid = contentid;
            }

            public void setIsread(String isread) {
                this.isread = isread;
            }

            public void setNotifyid(String notifyid) {
                this.notifyid = notifyid;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setWeibo_id(String weibo_id) {
                this.weibo_id = weibo_id;
            }
        }
    }

    /**
     * Result block matching the other response types; result reads 0 until setResult is called.
     */
    public static class ResEntity implements Serializable {
        private int result;
        private String did;
        private String uid;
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
