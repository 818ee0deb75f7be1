package com.m1905.baike.bean;

public class StarVideo extends Result {
    public static class DataEntity {
        public static class ListEntity {
        }
    }
}
