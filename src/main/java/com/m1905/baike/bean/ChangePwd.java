package com.m1905.baike.bean;

/**
 * Answer to a password change. data is only checked for null, so it is kept as parsed.
 */
public class ChangePwd extends Result {
    private Object data;

    public Object getData() {
        return data;
    }
}
