package com.m1905.baike.bean;

/**
 * Answer to a verification code request; callers read only the message.
 */
public class SendVer extends Result {
}
