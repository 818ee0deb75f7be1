/*
 * Extends Result with a paged data block: a count, a list of films, two strings pi and ps, and a
 * totalpage number. Unlike the search beans, neither getData() nor getFilm() supplies an empty
 * value, so both can return null and callers must check before iterating.
 */
package com.m1905.baike.bean;

import java.io.Serializable;
import java.util.List;

public class StarProducts extends Result {


    private DataEntity data;


    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {

        /**
         * count and totalpage are ints, so they read 0 rather than null when they were never set.
         */
        private int count;
        /**
         * Returned as stored; there is no empty-list fallback here, unlike ResultSearch.getMovie.
         */
        private List<FilmEntity> film;
        /**
         * Unlike count and totalpage, pi and ps are Strings and are neither parsed nor given a
         * default.
         */
        private String pi;
        private String ps;
        private int totalpage;

        public int getCount() {
            return count;
        }

        public List<FilmEntity> getFilm() {
            return film;
        }

        public String getPi() {
            return pi;
        }

        public String getPs() {
            return ps;
        }

        public int getTotalpage() {
            return totalpage;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setFilm(List<FilmEntity> film) {
            this.film = film;
        }

        public void setPi(String pi) {
            this.pi = pi;
        }

        public void setPs(String ps) {
            this.ps = ps;
        }

        public void setTotalpage(int totalpage) {
            this.totalpage = totalpage;
        }

        /**
         * One film in the list. movieid, hotshow and produceyear are ints that read 0 when unset,
         * while score stays a String. movieid is an int here but a String in
         * ResultSearch.MovieBean and TopFilm.DataBean, so values passed between these beans need
         * converting.
         */
        public static class FilmEntity implements Serializable {

            private String crew;
            private String desc;
            private String freetime;
            private int hotshow;
            private String img;
            private int movieid;
            private int produceyear;
            private String rolename;
            private String score;
            private String title;

            public String getCrew() {
                return crew;
            }

            public String getDesc() {
                return desc;
            }

            public String getFreetime() {
                return freetime;
            }

            public int getHotshow() {
                return hotshow;
            }

            public String getImg() {
                return img;
            }

            public int getMovieid() {
                return movieid;
            }

            public int getProduceyear() {
                return produceyear;
            }

            public String getRolename() {
                return rolename;
            }

            public String getScore() {
                return score;
            }

            public String getTitle() {
                return title;
            }

            public void setCrew(String crew) {
                this.crew = crew;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setFreetime(String freetime) {
                this.freetime = freetime;
            }

            public void setHotshow(int hotshow) {
                this.hotshow = hotshow;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setMovieid(int movieid) {
                this.movieid = movieid;
            }

            public void setProduceyear(int produceyear) {
                this.produceyear = produceyear;
            }

            public void setRolename(String rolename) {
                this.rolename = rolename;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
