package com.m1905.baike.bean;

/**
 * Answer to a password reset or phone binding; callers read only the message.
 */
public class FindPwd extends Result {
}
