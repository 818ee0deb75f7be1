package com.m1905.baike.bean;

public class HotGalleryRecommend extends Result {
    public static class DataEntity {
    }
}
