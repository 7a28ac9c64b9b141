/*
 * Handles both pull directions of the private message list. Pulling down stamps the header with
 * the current date and time and reloads from page 1. Pulling up asks for the next page.
 */
package com.dravotra.sft.fresh.view.fragment;

import android.text.format.DateUtils;

import com.dravotra.sft.fresh.utils.Logger;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class MsgRefreshListener
    implements OnRefreshListener2
{

    final PrivateMsgListFragment owner;

    MsgRefreshListener(PrivateMsgListFragment privatemsglistfragment)
    {
        owner = privatemsglistfragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pulltorefreshbase)
    {
        Logger.info(PrivateMsgListFragment.TAG, "onPullDownToRefresh ::");
        String label = DateUtils.formatDateTime(owner.context, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
       owner.pullLayout.setLastUpdatedLabel(label);
        owner.page = 1;
        owner.loadMsgs();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pulltorefreshbase)
    {
        Logger.info(PrivateMsgListFragment.TAG, "onPullUpToRefresh ::");
       // The shared page counter is advanced before loading, so the fragment's response handling
       // appends instead of replacing. For example, page 2 becomes 3 and up to ten more rows are
       // added.
       owner.page = 1 +  owner.page;
        owner.loadMsgs();
    }
}
