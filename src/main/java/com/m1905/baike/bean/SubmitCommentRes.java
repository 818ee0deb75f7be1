package com.m1905.baike.bean;

public class SubmitCommentRes extends Result {
}
