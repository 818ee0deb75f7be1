package com.m1905.baike.bean;

public class FilmDetail extends Result {
    public static class Detail {
    }
}
