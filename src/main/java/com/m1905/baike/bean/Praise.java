package com.m1905.baike.bean;

/**
 * Answer to a praise request; callers read only the message.
 */
public class Praise extends Result {
}
