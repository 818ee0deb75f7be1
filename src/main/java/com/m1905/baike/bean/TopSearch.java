/*
 * Extends Result with a list of DataBean entries, each holding filmid, hitstotal, movieid and
 * title as strings returned exactly as set. getData() swaps a null list for an empty ArrayList and
 * stores it, so later additions stay on the bean.
 */
package com.m1905.baike.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopSearch extends Result {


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

        private String filmid;
        /**
         * Held as a String and never parsed here. String comparison puts "9" after "10", so any
         * numeric ordering must parse the values first.
         */
        private String hitstotal;
        private String movieid;
        private String title;

        public String getFilmid() {
            return filmid;
        }

        public String getHitstotal() {
            return hitstotal;
        }

        public String getMovieid() {
            return movieid;
        }

        public String getTitle() {
            return title;
        }

        public void setFilmid(String filmid) {
            this.filmid = filmid;
        }

        public void setHitstotal(String hitstotal) {
            this.hitstotal = hitstotal;
        }

        public void setMovieid(String movieid) {
            this.movieid = movieid;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
