package com.m1905.baike.bean;

/**
 * Whether the user has praised a content; status 1 means yes.
 */
public class PraiseState extends Result {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
