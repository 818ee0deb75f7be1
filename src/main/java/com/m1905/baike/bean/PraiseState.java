package com.m1905.baike.bean;

public class PraiseState extends Result {
}
