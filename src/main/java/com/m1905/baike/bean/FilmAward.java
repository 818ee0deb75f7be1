/*
 * Carries a film's award data as a three-level tree. FilmAward adds a DataBean to Result, and
 * DataBean holds a classification plus a list of AwardBean entries. Each AwardBean splits its
 * items into a winning list and a nomination list of AwardItemBean, and each AwardItemBean lists
 * StarBean people. The list getters on DataBean and AwardBean create and store an empty list when
 * unset, but AwardItemBean.getStar has no such default.
 */
package com.m1905.baike.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FilmAward extends Result {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{


        /**
         * With a fixed serialVersionUID, Java serialization accepts data written by another build
         * of DataBean as long as the fields stay compatible, instead of rejecting it over a
         * computed id mismatch.
         */
        private static final long serialVersionUID = 1L;
        private String classification;
        private ArrayList<AwardBean> award;

        /**
         * Unlike the getters in CrewList, the empty list made here is stored in award. A first
         * getAward().add(x) is therefore kept, and the next call returns that same list containing
         * x.
         */
        public ArrayList<AwardBean> getAward() {
            if(award==null)award=new ArrayList<AwardBean>();
            return award;
        }

        public String getClassification() {
            return classification;
        }

        public void setAward(ArrayList<AwardBean> award) {
            this.award = award;
        }

        public void setClassification(String classification) {
            this.classification = classification;
        }

        public static class AwardBean implements Serializable{

            private String year;
            private String festivalno;
            private String title;
            /**
             * winning and nomination are text fields kept apart from the award_winning and
             * award_nomination lists; nothing here keeps a count in step with a list's size.
             */
            private String winning;
            private String nomination;
            private ArrayList<AwardItemBean> award_winning;
            private ArrayList<AwardItemBean> award_nomination;

            /**
             * Lazily creates and stores the list, so a caller may add to it on first use, as with
             * getAward.
             */
            public ArrayList<AwardItemBean> getAward_nomination() {
                if(award_nomination==null)award_nomination=new ArrayList<AwardItemBean>();
                return award_nomination;
            }

            public ArrayList<AwardItemBean> getAward_winning() {
                if(award_winning==null)award_winning=new ArrayList<AwardItemBean>();
                return award_winning;
            }

            public String getFestivalno() {
                return festivalno;
            }

            public String getNomination() {
                return nomination;
            }

            public String getTitle() {
                return title;
            }

            public String getWinning() {
                return winning;
            }

            public String getYear() {
                return year;
            }

            public void setAward_nomination(ArrayList<AwardItemBean> award_nomination) {
                this.award_nomination = award_nomination;
            }

            public void setAward_winning(ArrayList<AwardItemBean> award_winning) {
                this.award_winning = award_winning;
            }

            public void setFestivalno(String festivalno) {
                this.festivalno = festivalno;
            }

            public void setNomination(String nomination) {
                this.nomination = nomination;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setWinning(String winning) {
                this.winning = winning;
            }

            public void setYear(String year) {
                this.year = year;
            }

            public static class AwardItemBean implements Serializable{

                private String title;
                private List<StarBean> star;

                /**
                 * Can return null when no star list was set, so callers must check before
                 * iterating; there is no empty-list default here.
                 */
                public List<StarBean> getStar() {
                    return star;
                }

                public String getTitle() {
                    return title;
                }

                public void setStar(List<StarBean> star) {
                    this.star = star;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }

            /**
             * StarBean identifies a person by starid together with a thumb image and a title; all
             * three are text and null until set.
             */
            public static class StarBean implements Serializable{
                private String starid;
                private String thumb;
                private String title;

                public String getStarid() {
                    return starid;
                }

                public String getThumb() {
                    return thumb;
                }

                public String getTitle() {
                    return title;
                }

                public void setStarid(String starid) {
                    this.starid = starid;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
