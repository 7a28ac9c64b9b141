/*
 * Pull-to-refresh handler for the category product list that pages through the activity's
 * currentPage and totalPages. Pulling down stamps the header with the current time, resets to page
 * 1 and reloads. Pulling up loads the next page only while pages remain.
 */
package com.dravotra.sft.fresh;

import android.os.Handler;
import android.text.format.DateUtils;
import android.widget.ListView;

import com.dravotra.sft.fresh.utils.Logger;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class ProductsWithCatePullRefreshListener implements OnRefreshListener2<ListView>{

	final ProductsWithCateActivity activity;
	ProductsWithCatePullRefreshListener(ProductsWithCateActivity activity){
		this.activity = activity;
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		activity.currentPage = 1;
		activity.adapter.notifyDataSetChanged();
		activity.loadProducts();
	}
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		Logger.debug(ProductsWithCateActivity.LOG_TAG, "onPullUpToRefresh :: Load more " + activity.currentPage + "," + activity.totalPages);
		// With currentPage 2 of totalPages 3, the page advances to 3 and loads; with 3 of 3,
		// nothing loads.
		if (activity.currentPage < activity.totalPages) {
			activity.currentPage++;
			activity.loadProducts();
		} else {
			// no more pages: just end the refresh animation
			new Handler().postDelayed(new ProductsWithCateRefreshCompleteTask(this), 50);
		}
	}

}
