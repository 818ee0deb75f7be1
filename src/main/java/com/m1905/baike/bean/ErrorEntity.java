package com.m1905.baike.bean;

/**
 * Failure response: only the message, msgcode and res that Result holds.
 */
public class ErrorEntity extends Result {
}
