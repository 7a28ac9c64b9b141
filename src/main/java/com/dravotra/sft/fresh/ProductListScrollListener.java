/*
 * Tracks list scrolling for TabProductCategoryActivity. It sets the header visibility flag and
 * passes a position-derived count to updatePageNo.
 */
package com.dravotra.sft.fresh;

import android.widget.AbsListView;

/**
 * 列表滚动显示header
 */
class ProductListScrollListener implements AbsListView.OnScrollListener {

	final TabProductCategoryActivity activity;

	ProductListScrollListener(TabProductCategoryActivity activity) {
		this.activity = activity;
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The header flag is only touched once ScrollEnabler has set isLoading. From then on, the
		// header shows while the first visible item is 0 or 1.
		if (activity.isLoading) {
			if (firstVisibleItem > 1)
				activity.isHeaderVisible = false;
			else {
				activity.isHeaderVisible = true;
			}
		}

		// The end index is the first visible item plus the visible count, minus 2 once it passes
		// 3. For example, first 5 with 4 visible gives 9, and 7 is passed on.
		int end = firstVisibleItem + visibleItemCount;
		if (end > 3) {
			end -= 2;
		}
		activity.updatePageNo(end);
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
	

}
