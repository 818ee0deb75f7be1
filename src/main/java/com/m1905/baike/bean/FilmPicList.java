package com.m1905.baike.bean;

public class FilmPicList extends Result {
    public static class PicEntity {
    }
}
