package com.m1905.baike.bean;

public class ErrorEntity extends Result {
}
