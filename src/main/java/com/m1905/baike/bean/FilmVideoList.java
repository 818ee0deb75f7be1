package com.m1905.baike.bean;

public class FilmVideoList extends Result {
    public static class VideoEntity {
        public static class DetailEntity {
        }
    }
}
