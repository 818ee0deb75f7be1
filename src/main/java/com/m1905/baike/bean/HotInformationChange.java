package com.m1905.baike.bean;

public class HotInformationChange extends Result {
}
