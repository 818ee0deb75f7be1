package com.m1905.baike.module.main.hot.impl;

import com.m1905.baike.bean.SubmitCommentRes;

/**
 * 提交评论
 */
public interface ISubmitCommentView {
	/**
	 * Delivers the submit result. Failures go to showSubmitError.
	 */
	void showSubmitResult(SubmitCommentRes subCommentRes);

	void showSubmitError(Throwable throwable);
}
