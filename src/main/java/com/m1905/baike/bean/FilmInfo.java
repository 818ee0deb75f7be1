/*
 * Carries a film detail response. FilmInfo adds a Detail to Result, and Detail bundles an InfoBean
 * of descriptive text, a BoxofficeBean with first and total figures, and a list of ActorBean cast
 * entries. Only the cast list has a default: getActor creates and stores an empty list, while
 * getData, getInfo and getBoxoffice return null until set. Leaf values are Strings, so scores and
 * box office figures stay as text for callers to parse.
 */
package com.m1905.baike.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FilmInfo extends Result {

    /**
     * data is null until setData runs; getData does not default it, so callers must check it
     * before reaching into the Detail.
     */
    private Detail data;

    public Detail getData() {
        return data;
    }

    public void setData(Detail data) {
        this.data = data;
    }

    public static class Detail implements Serializable {

        private InfoBean info;
        private BoxofficeBean boxoffice;
        private List<ActorBean> actor;

        /**
         * The list created here is stored in actor, so additions made through the first call
         * persist. setActor(null) returns the field to unset, and the next call makes a new empty
         * list.
         */
        public List<ActorBean> getActor() {
            if(actor==null)actor=new ArrayList<ActorBean>();
            return actor;
        }

        /**
         * Returns null when no box office block was set, so calling getFirst or getTotal on the
         * result needs a null check first.
         */
        public BoxofficeBean getBoxoffice() {
            return boxoffice;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setActor(List<ActorBean> actor) {
            this.actor = actor;
        }

        public void setBoxoffice(BoxofficeBean boxoffice) {
            this.boxoffice = boxoffice;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean implements Serializable{
            /**
             * InfoBean.actor is a single String, separate from Detail's ActorBean list; nothing
             * keeps the two consistent.
             */
            private String actor;
            private String clime;
            private String description;
            private String director;
            private String foreignname;
            private String fruntime;
            private String inputtime;
            private String moiveid;
            private String mtype;
            private String nationality;
            /**
             * score is text, so ordering or averaging films by it needs parsing first, and an
             * unset score is null rather than zero.
             */
            private String score;
            private String thumb;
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

            public String getForeignname() {
                return foreignname;
            }

            public String getFruntime() {
                return fruntime;
            }

            public String getInputtime() {
                return inputtime;
            }

            public String getMoiveid() {
                return moiveid;
            }

            public String getMtype() {
                return mtype;
            }

            public String getNationality() {
                return nationality;
            }

            public String getScore() {
                return score;
            }

            public String getThumb() {
                return thumb;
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

            public void setForeignname(String foreignname) {
                this.foreignname = foreignname;
            }

            public void setFruntime(String fruntime) {
                this.fruntime = fruntime;
            }

            public void setInputtime(String inputtime) {
                this.inputtime = inputtime;
            }

            public void setMoiveid(String moiveid) {
                this.moiveid = moiveid;
            }

            public void setMtype(String mtype) {
                this.mtype = mtype;
            }

            public void setNationality(String nationality) {
                this.nationality = nationality;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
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
         * first and total are plain text with no unit or format enforced here; comparing them
         * numerically requires the caller to parse both.
         */
        public static class BoxofficeBean implements Serializable{
            private String first;
            private String total;

            public String getFirst() {
                return first;
            }

            public String getTotal() {
                return total;
            }

            public void setFirst(String first) {
                this.first = first;
            }

            public void setTotal(String total) {
                this.total = total;
            }
        }

        /**
         * ActorBean resembles CrewList's TypeEntity but has thumb instead of img and no type; the
         * two are separate classes, so one cannot be passed where the other is expected.
         */
        public static class ActorBean implements Serializable{
            private String name;
            private String rolename;
            private String starid;
            private String thumb;

            public String getName() {
                return name;
            }

            public String getRolename() {
                return rolename;
            }

            public String getStarid() {
                return starid;
            }

            public String getThumb() {
                return thumb;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRolename(String rolename) {
                this.rolename = rolename;
            }

            public void setStarid(String starid) {
                this.starid = starid;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }
        }
    }
}
