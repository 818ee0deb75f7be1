package com.m1905.baike.bean;

public class Praise extends Result {
    public static class State {
    }
}
