package com.m1905.baike.bean;

public class BaseVideo extends Result {
}
