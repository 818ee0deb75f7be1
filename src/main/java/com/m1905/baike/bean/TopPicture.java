/*
 * Extends Result with a list of DataBean entries that hold img, movieid and title strings. This is
 * the same shape as TopFilm.DataBean but a separate type. getData() stores and returns an empty
 * ArrayList when the list is null, so callers never get null from it.
 */
package com.m1905.baike.bean;

import java.util.ArrayList;
import java.util.List;

public class TopPicture extends Result {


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

    public static class DataBean {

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
