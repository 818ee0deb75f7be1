package com.m1905.baike.ext.exception;

/**
 * 服务器处理出错
 */
public class ServerException extends RuntimeException {

}
