package com.m1905.baike.bean;

public class ChangePwd extends Result {
}
