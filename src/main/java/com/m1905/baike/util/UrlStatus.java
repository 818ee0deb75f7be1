/*
 * Carries one URL probe's response code and final address from UrlTask back to PlayerLogger.
 */
package com.m1905.baike.util;

import java.io.Serializable;

// 播放地址获取后返回信息
class UrlStatus implements Serializable {
    public String httpCode;
    public String location;

    final PlayerLogger playerLogger;

    UrlStatus(PlayerLogger logger) {
        playerLogger = logger;
    }
}
