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
		String str = DateUtils.formatDateTime(ProductListRefreshListener.this.activity.getApplicationContext(), System.currentTimeMillis(), 524305);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(str);
		ProductListRefreshListener.this.activity.pageNo = 1;
		ProductListRefreshListener.this.activity.productAdapter.notifyDataSetChanged();
		ProductListRefreshListener.this.activity.requestProductList();
	}

	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		Logger.debug(TabProductCategoryActivity.TAG, "onPullUpToRefresh :: Load more " + ProductListRefreshListener.this.activity.pageNo + "," + ProductListRefreshListener.this.activity.totalPages);
		if (ProductListRefreshListener.this.activity.pageNo < ProductListRefreshListener.this.activity.totalPages) {
			ProductListRefreshListener.this.activity.pageNo += 1;
			ProductListRefreshListener.this.activity.requestProductList();
		} else {
			new Handler().postDelayed(new RefreshCompleteRunnable2(this), 50L);
		}
	}
	
}
