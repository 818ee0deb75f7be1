/*
 * Holds a person's profile answer. getData gives a DataEntity that pairs the personal details
 * (InfoEntity) with the award list (AwardEntity), each reached through plain getters with no
 * defaults, so a field the answer left out comes back as null. Only InfoEntity and ListEntity
 * implement Serializable, so the details or one award entry can be put in a Bundle or Intent on
 * their own, while DataEntity and AwardEntity cannot be serialized whole.
 */
package com.m1905.baike.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Profile of a person with the awards.
 */
public class StarInfo extends Result {
    /**
     * Stays null if the answer had no data, and getData returns it unchecked.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private AwardEntity award;
        private InfoEntity info;

        public AwardEntity getAward() {
            return award;
        }

        public InfoEntity getInfo() {
            return info;
        }

        /**
         * The awards sit one object deeper, so reaching an entry goes
         * getData().getAward().getList(), and any step of that chain may be null.
         */
        public static class AwardEntity {
            private List<ListEntity> list;

            public List<ListEntity> getList() {
                return list;
            }

            /**
             * All four fields are kept as strings, isaward included, so any test on it is a string
             * comparison, not a boolean or number check.
             */
            public static class ListEntity implements Serializable {
                private String award;
                private String festival;
                private String festivalno;
                private String isaward;

                public String getAward() {
                    return award;
                }

                public String getFestival() {
                    return festival;
                }

                public String getFestivalno() {
                    return festivalno;
                }

                public String getIsaward() {
                    return isaward;
                }
            }
        }

        public static class InfoEntity implements Serializable {
            private String birthday;
            private String constellation;
            private String content;
            private String foreignname;
            private String gender;
            private String img;
            private String name;
            private String nationality;
            private String vocation;

            public String getBirthday() {
                return birthday;
            }

            public String getConstellation() {
                return constellation;
            }

            public String getContent() {
                return content;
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

            public String getVocation() {
                return vocation;
            }
        }
    }
}
