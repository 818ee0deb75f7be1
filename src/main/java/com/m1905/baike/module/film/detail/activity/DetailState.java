package com.m1905.baike.module.film.detail.activity;

/**
 * 电影详情页面展开状态
 */
enum DetailState {
    /**
     * Toolbar state, so the title and icon change once per transition.
     */
    EXPANDED, // 展开
    COLLAPSED, // 收起
    IDLE // 中间
}
