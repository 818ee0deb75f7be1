package com.m1905.baike.bean;

public class StarImage extends Result {
    public static class DataEntity {
        public static class PhotoEntity {
        }
    }
}
