/*
 * getData leads to DataEntity, whose ListEntity items give a video's img, title, time and videoid.
 * Only ListEntity implements Serializable, so a single item can travel in a Bundle but a whole
 * page cannot.
 */
package com.m1905.baike.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a person's videos: the total count and the page's entries.
 */
public class StarVideo extends Result {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private int count;
        private List<ListEntity> list;

        public int getCount() {
            return count;
        }

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * time is the length in seconds.
         */
        public static class ListEntity implements Serializable {
            private String img;
            private int time;
            private String title;
            /**
             * videoid is a String here, while FilmVideoList's DetailEntity keeps it as an int.
             */
            private String videoid;

            public String getImg() {
                return img;
            }

            public int getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public String getVideoid() {
                return videoid;
            }
        }
    }
}
