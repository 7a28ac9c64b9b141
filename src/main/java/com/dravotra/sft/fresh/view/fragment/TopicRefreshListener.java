/*
 * Drives the pull-to-refresh of ShoppingListFragment. Pulling down stamps the loading layout with
 * the current abbreviated date and time and loads page 1. Pulling up loads the next page.
 */
package com.dravotra.sft.fresh.view.fragment;

import android.text.format.DateUtils;

import com.dravotra.sft.fresh.utils.Logger;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class TopicRefreshListener implements OnRefreshListener2
{

    final ShoppingListFragment owner;

    TopicRefreshListener(ShoppingListFragment shoppinglistfragment)
    {
        owner = shoppinglistfragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pulltorefreshbase)
    {

        Logger.info(ShoppingListFragment.TAG, "onPullDownToRefresh ::");
        String label = DateUtils.formatDateTime(owner.context, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        owner.loadingLayout.setLastUpdatedLabel(label);
        owner.page = 1;
        owner.loadShoppingLists();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pulltorefreshbase)
    {
        Logger.info(ShoppingListFragment.TAG, "onPullUpToRefresh ::");
        // The page counter is advanced before calling loadShoppingLists, so the owner asks for the
        // following page, for example 2 after 1.
        owner.page = 1 + owner.page;
        owner.loadShoppingLists();
    }
}
