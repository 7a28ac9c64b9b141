/*
 * Pull-to-refresh handler for the private-messages list that drives paging through the activity's
 * shared page field before each requestMsgs call. Pulling down stamps the loading header with the
 * abbreviated current date and time and restarts at page 1. Pulling up advances page by one and
 * requests again.
 */
package com.dravotra.sft.fresh;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.dravotra.sft.fresh.utils.Logger;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class PrivateMsgsPullRefreshListener implements OnRefreshListener2<ListView>{

	final PrivateMsgsActivity activity;
	
	PrivateMsgsPullRefreshListener(PrivateMsgsActivity activity){
		this.activity = activity;
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		Logger.info(PrivateMsgsActivity.TAG, "onPullDownToRefresh ::");
		String label = DateUtils.formatDateTime(activity.context, System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		activity.loadingLayout.setLastUpdatedLabel(label);
		// The page is reset before requestMsgs so a pull-down always asks for the first page.
		activity.page = 1;
		activity.requestMsgs();
	}
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		Logger.info(PrivateMsgsActivity.TAG, "onPullUpToRefresh ::");
		activity.page++;
		activity.requestMsgs();
		
	}

}
