/*
 * Response model for one article. Its data object has text fields plus two integer counters.
 * DataEntity is Serializable so the whole article can be passed on as one object, and
 * HotInformationChange reuses it as its own data.
 */
package com.m1905.baike.bean;

import java.io.Serializable;

/**
 * Detail of one news article: title, source, time, body, share link and counts.
 */
public class HotInformation extends Result {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity implements Serializable {
        /**
         * The add time is kept as the raw string and is not parsed here.
         */
        private String addtime;
        /**
         * Both counters are ints here, unlike the string praisenum in comment entries.
         */
        private int comments;
        private String content;
        private String copyfrom;
        private int praisenum;
        private String shareurl;
        private String title;

        public String getAddtime() {
            return addtime;
        }

        public int getComments() {
            return comments;
        }

        public String getContent() {
            return content;
        }

        public String getCopyfrom() {
            return copyfrom;
        }

        public int getPraisenum() {
            return praisenum;
        }

        public String getShareurl() {
            return shareurl;
        }

        public String getTitle() {
            return title;
        }
    }
}
