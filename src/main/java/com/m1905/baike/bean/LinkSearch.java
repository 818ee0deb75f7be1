package com.m1905.baike.bean;

public class LinkSearch extends Result {
    public static class DataBean {
    }
}
