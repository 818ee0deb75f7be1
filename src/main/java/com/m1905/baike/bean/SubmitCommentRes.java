package com.m1905.baike.bean;

/**
 * Answer to a submitted comment: msgcode, and the id the server gives the new comment (the
 * weibo_id its comment lists show).
 */
public class SubmitCommentRes extends Result {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String weibo_id;

        public String getWeibo_id() {
            return weibo_id;
        }
    }
}
