package com.m1905.baike.bean;

/**
 * Answer to a submitted comment; callers read only msgcode.
 */
public class SubmitCommentRes extends Result {
}
