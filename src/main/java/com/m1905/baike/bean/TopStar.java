/*
 * Extends Result with a list of DataBean entries keyed by starid rather than movieid, each also
 * carrying img and title strings. getData() replaces a null list with an empty ArrayList and
 * stores it, so callers never get null from it and items they add stay on the bean.
 */
package com.m1905.baike.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopStar extends Result {


    private List<DataBean> data;

    public List<DataBean> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String img;
        private String starid;
        private String title;

        public String getImg() {
            return img;
        }

        public String getStarid() {
            return starid;
        }

        public String getTitle() {
            return title;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setStarid(String starid) {
            this.starid = starid;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
