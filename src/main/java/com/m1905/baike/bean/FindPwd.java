package com.m1905.baike.bean;

public class FindPwd extends Result {
}
