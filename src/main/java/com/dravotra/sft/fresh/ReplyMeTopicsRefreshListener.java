/*
 * Pull-to-refresh handler for the replies list: pulling down stamps the time on the activity's
 * loadingLayout and reloads from page 1, pulling up advances the page and loads again.
 */
package com.dravotra.sft.fresh;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ReplyMeTopicsRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ListView> {
	final ReplyMeTopicsActivity activity;

	ReplyMeTopicsRefreshListener(ReplyMeTopicsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(this.activity.context,
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		this.activity.loadingLayout.setLastUpdatedLabel(label);
        this.activity.page = 1;
		this.activity.loadReplies();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Each pull up increments page with no bound checked here, e.g. 1, then 2, then 3.
		this.activity.page += 1;
		this.activity.loadReplies();		
	}

}
