package com.m1905.baike.bean;

public class StarInfo extends Result {
    public static class DataEntity {
        public static class AwardEntity {
            public static class ListEntity {
            }
        }
        public static class InfoEntity {
        }
    }
}
