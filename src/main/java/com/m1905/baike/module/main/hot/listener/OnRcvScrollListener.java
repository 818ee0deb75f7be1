/*
 * RecyclerView scroll listener that toggles a SuperSwipeRefreshLayout and reports scroll positions
 * and the end of the list through its own OnActionListener methods. onScrolled forwards the first
 * and last visible positions for linear managers. It enables pull-to-refresh only at the top after
 * a move that was not downward. It also caches the last visible position, read through the manager
 * type found on the first scroll. onScrollStateChanged reads that cached position to call onBottom
 * when scrolling settles on the last item. setSsrl must be called before the first scroll, and
 * subclasses override onScroll and onBottom.
 */
package com.m1905.baike.module.main.hot.listener;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.OnScrollListener;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.m1905.baike.module.main.hot.widget.SuperSwipeRefreshLayout;

public class OnRcvScrollListener extends OnScrollListener implements
		OnActionListener {
	public enum LAYOUT_MANAGER_TYPE {
		LINEAR,
		GRID,
		STAGGERED_GRID
	}

	 private String TAG = getClass().getSimpleName();
	/**
	 * True when the latest dy was zero or negative, meaning the content moved toward its start or
	 * not at all.
	 */
	private boolean isScrolledUp = true;// 是否向上滚动
	private int currentScrollState = RecyclerView.SCROLL_STATE_IDLE;// 滚动状态
	private SuperSwipeRefreshLayout ssrl;

	public void setSsrl(SuperSwipeRefreshLayout ssrl) {
		this.ssrl = ssrl;
	}

	/**
	 * Detected on the first onScrolled call and kept for every later call.
	 */
	protected LAYOUT_MANAGER_TYPE layoutManagerType;

	/**
	 * Written by onScrolled and read by onScrollStateChanged; stays 0 until the first scroll.
	 */
	private int lastVisibleItemPosition;

	/**
	 * One entry per span, allocated on the first staggered-grid scroll and reused afterwards.
	 */
	private int[] lastPositions;

	/**
	 * Returns the largest entry; for example, spans reporting {17, 19} give 19. Expects a
	 * non-empty array.
	 */
	private int findMax(int[] lastPositions) {
		int max = lastPositions[0];
		for (int value : lastPositions) {
			if (value > max) {
				max = value;
			}
		}
		return max;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
		currentScrollState = newState;
		RecyclerView.LayoutManager layoutManager = recyclerView
				.getLayoutManager();
		int visibleItemCount = layoutManager.getChildCount();
		int totalItemCount = layoutManager.getItemCount();
		// Fires only when scrolling is idle and at least one child is shown; with 20 items, a last
		// visible position of 19 meets the threshold of 19.
		if ((visibleItemCount > 0
				&& currentScrollState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition >= totalItemCount - 1)) {
			onBottom();
		}
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		RecyclerView.LayoutManager layoutManager = recyclerView
				.getLayoutManager();
		// Reported only for a LinearLayoutManager or a subclass.
		if (layoutManager instanceof LinearLayoutManager) {
			onScroll(
					((LinearLayoutManager) layoutManager)
							.findFirstVisibleItemPosition(),
					((LinearLayoutManager) layoutManager)
							.findLastVisibleItemPosition());// 发送滑动状态
		}

		super.onScrolled(recyclerView, dx, dy);
		if (dy <= 0) {
			isScrolledUp = true;
		} else {
			isScrolledUp = false;
		}

		if (!recyclerView.canScrollVertically(-1)) {// canScrollVertically(-1):检查滚动控件是否滑动到顶部.
													// 滚动到顶

			if (isScrolledUp) {
				// Pull-to-refresh is allowed only when the list is at the top and the last move
				// was not downward.
				ssrl.setEnabled(true);// 下拉刷新
			} else {
				ssrl.setEnabled(false);
			}
		} else {// 未滚动到顶部
			ssrl.setEnabled(false);
		}

		if (layoutManagerType == null) {
			// GridLayoutManager extends LinearLayoutManager, so a grid also matches here and is
			// read as LINEAR; the last-position lookup is the same.
			if (layoutManager instanceof LinearLayoutManager) {
				layoutManagerType = LAYOUT_MANAGER_TYPE.LINEAR;
			} else if (layoutManager instanceof GridLayoutManager) {
				layoutManagerType = LAYOUT_MANAGER_TYPE.GRID;
			} else if (layoutManager instanceof StaggeredGridLayoutManager) {
				layoutManagerType = LAYOUT_MANAGER_TYPE.STAGGERED_GRID;
			} else {
				// Any other manager makes the listener throw on its first scroll.
				throw new RuntimeException(
						"Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
			}
		}

		switch (layoutManagerType) {
		case LINEAR:
			lastVisibleItemPosition = ((LinearLayoutManager) layoutManager)
					.findLastVisibleItemPosition();
			break;
		case GRID:
			lastVisibleItemPosition = ((GridLayoutManager) layoutManager)
					.findLastVisibleItemPosition();
			break;
		case STAGGERED_GRID:
			StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
			if (lastPositions == null) {
				lastPositions = new int[staggeredGridLayoutManager
						.getSpanCount()];
			}
			// Fills lastPositions with each span's last visible position; the maximum is taken as
			// the list's last visible item.
			staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
			lastVisibleItemPosition = findMax(lastPositions);
			break;
		default:
			break;
		}

	}

		/**
		 * Empty hooks for subclasses: onScroll receives the first and last visible positions from
		 * onScrolled, and onBottom is called from onScrollStateChanged.
		 */
		@Override
		public void onScroll(int position, int otherPosition) {
		}

		/**
		 * 滚动到底部
		 */
		@Override
		public void onBottom() {
		}
	}
