/*
 * Scroll listener for the category product list. It keeps the activity's page indicator in step
 * with the last visible row and shows the empty container while the list moves. The superclass
 * calls keep the image loader's pause-on-scroll and pause-on-fling behaviour.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

class ProductsWithCateScrollListener extends PauseOnScrollListener {

	final ProductsWithCateActivity activity;

	public ProductsWithCateScrollListener(ProductsWithCateActivity activity, ImageLoader imageLoader,
			boolean pauseOnScroll, boolean pauseOnFling) {
		super(imageLoader, pauseOnScroll, pauseOnFling);
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Past two rows, one is subtracted from the visible end: first 10 plus visible 5 gives 14,
		// while a total of 2 or less is used as is.
		int pageItemCount = (firstVisibleItem + visibleItemCount) > 2 ? ((firstVisibleItem + visibleItemCount) - 1) : (firstVisibleItem + visibleItemCount);
		activity.updatePageNo(pageItemCount);
		super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The container is hidden at rest and shown during touch scrolling or fling.
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			activity.binding.emptyContainer.setVisibility(View.GONE);
		} else {
			activity.binding.emptyContainer.setVisibility(View.VISIBLE);
		}
		super.onScrollStateChanged(view, scrollState);
	}
}
