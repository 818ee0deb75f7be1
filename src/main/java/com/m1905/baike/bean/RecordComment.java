package com.m1905.baike.bean;

public class RecordComment extends Result {
}
