package com.m1905.baike.bean;

public class HotInformation extends Result {
}
