package com.m1905.baike.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a film's videos: the total count and the page's entries.
 */
public class FilmVideoList extends Result {
    private VideoEntity data;

    public VideoEntity getData() {
        return data;
    }

    public static class VideoEntity {
        private int count;
        private List<DetailEntity> list;

        public int getCount() {
            return count;
        }

        public List<DetailEntity> getList() {
            return list;
        }

        /**
         * videoid is numeric here; time is the length in seconds.
         */
        public static class DetailEntity implements Serializable {
            private String thumb;
            private int time;
            private String title;
            private int videoid;

            public String getThumb() {
                return thumb;
            }

            public int getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public int getVideoid() {
                return videoid;
            }
        }
    }
}
