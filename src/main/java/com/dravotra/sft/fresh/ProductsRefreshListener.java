/*
 * Handles pull-to-refresh on the product list. Pulling down stamps the current time as the
 * last-updated label and reloads from page 1. Pulling up loads the next page while currentPage is
 * below totalPages; otherwise it only ends the refresh.
 */
package com.dravotra.sft.fresh;

import android.os.Handler;
import android.text.format.DateUtils;
import android.widget.ListView;

import com.dravotra.sft.fresh.utils.Logger;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ProductsRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ListView> {
	final ProductsWithCategoryAndFilterActivity activity;

	ProductsRefreshListener(ProductsWithCategoryAndFilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(
				this.activity.getApplicationContext(),
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// Reset before fetching so the reload asks for the first page.
		this.activity.currentPage = 1;
		this.activity.productAdapter.notifyDataSetChanged();
		this.activity.fetchProductList();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		Logger.debug(ProductsWithCategoryAndFilterActivity.TAG, "onPullUpToRefresh :: Load more "
				+ this.activity.currentPage + "," + this.activity.totalPages);
		if (this.activity.currentPage < this.activity.totalPages) {
			this.activity.currentPage += 1;
			this.activity.fetchProductList();
		} else {
			// On the last page, e.g. currentPage 3 of 3, nothing is fetched, so
			// RefreshCompleteRunnable ends the refresh after 50 ms instead.
			new Handler().postDelayed(new RefreshCompleteRunnable(this), 50);
		}
	}
}
