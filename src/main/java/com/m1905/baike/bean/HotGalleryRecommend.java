/*
 * Response model whose data is a flat list of gallery entries. Each entry carries an image, a
 * title, a content id and a type, all as strings, with getters only.
 */
package com.m1905.baike.bean;

import java.util.List;

/**
 * Recommended galleries.
 */
public class HotGalleryRecommend extends Result {
    /**
     * A list at the top level, unlike responses whose data is a single object.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * contentid and type pick the screen an entry opens.
     */
    public static class DataEntity {
        private String contentid;
        private String img;
        private String title;
        private String type;

        public String getContentid() {
            return contentid;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }
}
