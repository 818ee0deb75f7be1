/*
 * Response model for one page of comments. The outer data object holds two lists: the comments and
 * a separate list of reviews, each review with a title, an image and a description. Every comment
 * field is a String, including the time and the praise count. Comment entries also have setters
 * for the shown fields, so an entry can be built in code as well as read from a response.
 */
package com.m1905.baike.bean;

import java.util.List;

/**
 * One page of comments.
 */
public class HotVideoComment extends Result {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    /**
     * The comment list is itself named data, so callers reach it as getData().getData().
     */
    public static class DataEntity {
        private List<DataEntity_> data;
        private List<ReviewsEntity> reviews;

        public List<ReviewsEntity> getReviews() {
            return reviews;
        }

        public List<DataEntity_> getData() {
            return data;
        }

        /**
         * One comment. ctime is in seconds; praisenum is text.
         */
        public static class DataEntity_ {
            private String appitemid;
            private String content;
            /**
             * Seconds as text. Parse it and multiply by 1000 to get milliseconds, e.g. "60"
             * becomes 60000.
             */
            private String ctime;
            /**
             * Text, so parse it before adding to it. It has no setter, so an entry built in code
             * leaves it null.
             */
            private String praisenum;
            private String title;
            private String type;
            private String uid;
            private String user;
            private String user_face;
            /**
             * Same field name as the id SubmitCommentRes returns for a new comment. It has no
             * setter, so an entry built in code leaves it, and uid, null.
             */
            private String weibo_id;

            public String getAppitemid() {
                return appitemid;
            }

            public String getContent() {
                return content;
            }

            public String getCtime() {
                return ctime;
            }

            public String getPraisenum() {
                return praisenum;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getUid() {
                return uid;
            }

            public String getUser() {
                return user;
            }

            public String getUser_face() {
                return user_face;
            }

            public String getWeibo_id() {
                return weibo_id;
            }

            /**
             * Setters cover only the fields needed to show a comment built in code.
             */
            public void setAppitemid(String appitemid) {
                this.appitemid = appitemid;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUser(String user) {
                this.user = user;
            }

            public void setUser_face(String user_face) {
                this.user_face = user_face;
            }
        }

        /**
         * Review entries are separate from the comments and have no setters.
         */
        public static class ReviewsEntity {
            private String description;
            private String img;
            private String title;

            public String getDescription() {
                return description;
            }

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
