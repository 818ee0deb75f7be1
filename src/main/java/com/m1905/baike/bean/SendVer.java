package com.m1905.baike.bean;

public class SendVer extends Result {
}
