package com.m1905.baike.bean;

public class HotVideoComment extends Result {
    public static class DataEntity {
        public static class DataEntity_ {
        }
        public static class ReviewsEntity {
        }
    }
}
