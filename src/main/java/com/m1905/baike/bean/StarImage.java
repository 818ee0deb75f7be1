package com.m1905.baike.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a person's photos: the total count and the page's entries.
 */
public class StarImage extends Result {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private int count;
        private List<PhotoEntity> photo;

        public int getCount() {
            return count;
        }

        public List<PhotoEntity> getPhoto() {
            return photo;
        }

        /**
         * img is the thumbnail, bigimg the full picture.
         */
        public static class PhotoEntity implements Serializable {
            private String bigimg;
            private String img;

            public String getBigimg() {
                return bigimg;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
