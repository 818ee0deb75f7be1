/*
 * Callback pair delivering a HotVideoComment result, or the Throwable when loading comments fails.
 */
package com.m1905.baike.module.main.hot.impl;

import com.m1905.baike.bean.HotVideoComment;

/**
 * 加载视频评论
 */
public interface IHotVideoCommentView {
	void showHotVideoComment(HotVideoComment praise);

	void showHotVideoCommentError(Throwable throwable);
}
