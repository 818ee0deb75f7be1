/*
 * Callback pair reporting a comment praise's Praise result or its failure.
 */
package com.m1905.baike.module.main.hot.impl;

import com.m1905.baike.bean.Praise;

/**
 * 评论提交点赞
 */
public interface ICommentAddPraiseView {

	void showCommentAddPraiseResult(Praise praise);

	void showAddPraiseError(Throwable throwable);
}
