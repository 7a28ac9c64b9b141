/*
 * Handles both pull directions of the product pull-to-refresh list. Pulling down stamps the
 * current date and time as the last-updated label, resets pageNo to 1 and reloads. Pulling up
 * loads the next page while pages remain. Otherwise it just ends the refresh indicator.
 */
package com.dravotra.sft.fresh;

import android.os.Handler;
import android.text.format.DateUtils;

import com.dravotra.sft.fresh.utils.Logger;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ProductListRefreshListener
  implements PullToRefreshBase.OnRefreshListener2
{
	final TabProductCategoryActivity activity;

	ProductListRefreshListener(TabProductCategoryActivity activity) {
		this.activity = activity;
	}

	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		String str = DateUtils.formatDateTime(this.activity.getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(str);
		// The page counter goes back to 1 before the request, so the reload starts from the first
		// page.
		this.activity.pageNo = 1;
		this.activity.productAdapter.notifyDataSetChanged();
		this.activity.requestProductList();
	}

	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		Logger.debug(TabProductCategoryActivity.TAG, "onPullUpToRefresh :: Load more " + this.activity.pageNo + "," + this.activity.totalPages);
		// Another page is requested only while pageNo is below totalPages. With pageNo 3 and
		// totalPages 3, no request is made.
		if (this.activity.pageNo < this.activity.totalPages) {
			this.activity.pageNo += 1;
			this.activity.requestProductList();
		} else {
			// When no page is left, RefreshCompleteRunnable2 runs 50 ms later through a Handler to
			// stop the spinner. It does not run inside this callback.
			new Handler().postDelayed(new RefreshCompleteRunnable2(this), 50L);
		}
	}
	
}
