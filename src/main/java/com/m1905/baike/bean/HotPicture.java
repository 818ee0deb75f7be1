package com.m1905.baike.bean;

public class HotPicture extends Result {
    public static class DataEntity {
    }
}
