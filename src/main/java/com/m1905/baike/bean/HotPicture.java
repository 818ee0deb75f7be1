package com.m1905.baike.bean;

import java.util.List;

/**
 * Pictures of the hot banner.
 */
public class HotPicture extends Result {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * type "1" opens an article and "3" a gallery, both by contentid.
     */
    public static class DataEntity {
        private String contentid;
        private String thumb;
        private String title;
        private String type;

        public String getContentid() {
            return contentid;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }
}
