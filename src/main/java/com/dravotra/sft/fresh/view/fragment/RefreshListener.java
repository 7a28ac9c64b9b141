/*
 * Pull-to-refresh handler for TopicListFragment. A pull down stamps the last-updated label with
 * the current date and time and reloads from page 1. A pull up asks for the next page.
 */
package com.dravotra.sft.fresh.view.fragment;

import android.text.format.DateUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import com.dravotra.sft.fresh.utils.Logger;

class RefreshListener implements PullToRefreshBase.OnRefreshListener2 {

	final TopicListFragment fragment;

	RefreshListener(TopicListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		Logger.info(TopicListFragment.TAG, "onPullDownToRefresh ::");
        String dateLabel = DateUtils.formatDateTime(fragment.context, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        fragment.pullLayout.setLastUpdatedLabel(dateLabel);
        fragment.page = 1;
        fragment.loadTopics();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		Logger.info(TopicListFragment.TAG, "onPullUpToRefresh ::");
        // Page is incremented before loading, so the request asks for the next page; for example,
        // after page 2 it asks for 3.
        fragment.page++;
        fragment.loadTopics();
	}

}
