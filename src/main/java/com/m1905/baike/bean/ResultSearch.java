/*
 * Extends Result with one data block that holds a count and two lists, one of MovieBean and one of
 * StarBean entries. Callers reach the entries through getData() and then getMovie() or getStar().
 * Those two getters replace a null list with an empty ArrayList and keep it, so iterating needs no
 * null check. getData() itself returns the field unchanged, so it can be null. The count is stored
 * as text and becomes a long only when it is read.
 */
package com.m1905.baike.bean;

import com.m1905.baike.util.NumberUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResultSearch extends Result {

    /**
     * The only field ResultSearch adds; it stays null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Stored as a String while getCount returns a long, so setCount and getCount use different
         * types and the raw text is never returned.
         */
        private String count;
        private List<MovieBean> movie;
        private List<StarBean> star;

        /**
         * Parses on every call through NumberUtils.parseLong and caches nothing, so a later
         * setCount shows up at once. What a null or non-numeric count yields is up to that helper.
         */
        public long getCount() {
            return NumberUtils.parseLong(count);
        }


        /**
         * The empty list created here is stored in the field, so items a caller adds to the
         * returned list stay on this bean. Example: after setMovie(null), getMovie().add(m) and
         * then getMovie().size() gives 1.
         */
        public List<MovieBean> getMovie() {
            if (movie == null) {
                movie = new ArrayList<>();
            }
            return movie;
        }

        /**
         * Follows the same lazy rule as getMovie. A list passed to setStar comes back as that same
         * object, not a copy.
         */
        public List<StarBean> getStar() {
            if (star == null) {
                star = new ArrayList<>();
            }
            return star;
        }

        public void setCount(String count) {
            this.count = count;
        }

        /**
         * Accepts null; the next getMovie call then swaps in an empty list instead of returning
         * null.
         */
        public void setMovie(List<MovieBean> movie) {
            this.movie = movie;
        }

        public void setStar(List<StarBean> star) {
            this.star = star;
        }

        /**
         * One movie entry. Every field except filmid is a String and is returned exactly as set,
         * with no parsing or default value.
         */
        public static class MovieBean implements Serializable {
            private String actor;
            private String clime;
            private String description;
            private String director;
            /**
             * Declared as Object, so it carries whatever value was set without conversion. Callers
             * must check its runtime type before casting. Java serialization of this bean succeeds
             * only if that value is itself Serializable.
             */
            private Object filmid;
            private String fruntime;
            private String img;
            private String movieid;
            private String mtype;
            private String score;
            private String time;
            private String title;
            private String years;

            public String getActor() {
                return actor;
            }

            public String getClime() {
                return clime;
            }

            public String getDescription() {
                return description;
            }

            public String getDirector() {
                return director;
            }

            public Object getFilmid() {
                return filmid;
            }

            public String getFruntime() {
                return fruntime;
            }

            public String getImg() {
                return img;
            }

            public String getMovieid() {
                return movieid;
            }

            public String getMtype() {
                return mtype;
            }

            public String getScore() {
                return score;
            }

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public String getYears() {
                return years;
            }

            public void setActor(String actor) {
                this.actor = actor;
            }

            public void setClime(String clime) {
                this.clime = clime;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setDirector(String director) {
                this.director = director;
            }

            public void setFilmid(Object filmid) {
                this.filmid = filmid;
            }

            public void setFruntime(String fruntime) {
                this.fruntime = fruntime;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setMovieid(String movieid) {
                this.movieid = movieid;
            }

            public void setMtype(String mtype) {
                this.mtype = mtype;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setYears(String years) {
                this.years = years;
            }
        }

        /**
         * One star entry of plain Strings returned exactly as set. It shares the clime,
         * description and img field names with MovieBean but is a separate type, so the two lists
         * cannot be mixed.
         */
        public static class StarBean implements Serializable {
            private String birthday;
            private String clime;
            private String constellation;
            private String content;
            private String description;
            private String foreignname;
            private String gender;
            private String img;
            private String name;
            private String nationality;
            private String starid;
            private String vocation;

            public String getBirthday() {
                return birthday;
            }

            public String getClime() {
                return clime;
            }

            public String getConstellation() {
                return constellation;
            }

            public String getContent() {
                return content;
            }

            public String getDescription() {
                return description;
            }

            public String getForeignname() {
                return foreignname;
            }

            public String getGender() {
                return gender;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getNationality() {
                return nationality;
            }

            public String getStarid() {
                return starid;
            }

            public String getVocation() {
                return vocation;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setClime(String clime) {
                this.clime = clime;
            }

            public void setConstellation(String constellation) {
                this.constellation = constellation;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setForeignname(String foreignname) {
                this.foreignname = foreignname;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNationality(String nationality) {
                this.nationality = nationality;
            }

            public void setStarid(String starid) {
                this.starid = starid;
            }

            public void setVocation(String vocation) {
                this.vocation = vocation;
            }
        }
    }
}
