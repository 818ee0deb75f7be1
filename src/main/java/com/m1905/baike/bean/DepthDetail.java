/*
 * Response model for a film's depth content. Its data object holds plain text lines, analysis
 * entries, technique entries and one company block. Every class has getters only, and nothing here
 * fills the private fields. The analysis and technique entries are Serializable so that the
 * ArrayLists holding them can travel as a whole.
 */
package com.m1905.baike.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Depth content of a film: quotes, analyses, techniques and companies.
 */
public class DepthDetail extends Result {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    /**
     * The lists are ArrayLists because the detail screen passes them on as intent extras.
     */
    public static class DataEntity {
        /**
         * Each element is a plain string, not an entity.
         */
        private ArrayList<String> actorslines;
        private ArrayList<AnalysisEntity> analysis;
        /**
         * A single object, not a list. It splits into issue and product blocks, each a
         * TitleEntity.
         */
        private CompanyEntity company;
        private ArrayList<TechniqueEntity> technique;

        public ArrayList<String> getActorslines() {
            return actorslines;
        }

        public ArrayList<AnalysisEntity> getAnalysis() {
            return analysis;
        }

        public CompanyEntity getCompany() {
            return company;
        }

        public ArrayList<TechniqueEntity> getTechnique() {
            return technique;
        }

        /**
         * One analysis entry. summary is the short text and content the full text.
         */
        public static class AnalysisEntity implements Serializable {
            private String content;
            private String summary;

            public String getContent() {
                return content;
            }

            public String getSummary() {
                return summary;
            }
        }

        /**
         * Issuing and producing companies; each holds its names in title.
         */
        public static class CompanyEntity {
            private TitleEntity issue;
            private TitleEntity product;

            public TitleEntity getIssue() {
                return issue;
            }

            public TitleEntity getProduct() {
                return product;
            }

            /**
             * The same shape is used for both the issue and product blocks.
             */
            public static class TitleEntity {
                private ArrayList<String> title;

                public ArrayList<String> getTitle() {
                    return title;
                }
            }
        }

        /**
         * One title and value pair. Both are strings, so any number in value stays text.
         */
        public static class TechniqueEntity implements Serializable {
            private String title;
            private String value;

            public String getTitle() {
                return title;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
