/*
 * Extends Result with a list of DataBean entries, each holding img, movieid and title strings.
 * getData() replaces a null list with an empty ArrayList and stores it, so callers can iterate or
 * add without a null check and the items they add stay on the bean.
 */
package com.m1905.baike.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopFilm extends Result {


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
        private String movieid;
        private String title;

        public String getImg() {
            return img;
        }

        public String getMovieid() {
            return movieid;
        }

        public String getTitle() {
            return title;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setMovieid(String movieid) {
            this.movieid = movieid;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
