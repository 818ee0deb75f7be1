/*
 * Long-press callback for a gallery item, receiving that item's position.
 */
package com.m1905.baike.module.main.hot.listener;

/**
 * 图集长按事件
 */
public interface OnGalleryLongClickListener{
	void OnLongClick(int position);
}
