/*
 * Drives paging for MyTopicsActivity's pull-to-refresh list. Pulling down restarts at page 1 and
 * stamps the update time. Pulling up moves to the next page. Both then call loadTopics.
 */
package com.dravotra.sft.fresh;

import android.text.format.DateUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MyTopicsRefreshListener implements PullToRefreshBase.OnRefreshListener2 {

    final MyTopicsActivity activity;

    MyTopicsRefreshListener(MyTopicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // The label is the current date and time in abbreviated form, formatted for the device
        // locale.
        String upLabel = DateUtils.formatDateTime(activity.context,
                System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

        activity.loadingLayout.setLastUpdatedLabel(upLabel);
        activity.page = 1;
        activity.loadTopics();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page is incremented before loading, so after a refresh at page 1 the next pull-up
        // loads with page 2.
        activity.page++;
        activity.loadTopics();
    }
}
