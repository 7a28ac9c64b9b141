/*
 * Default pull-down listener for a PullDownExpandableListView that answers both refresh and
 * load-more by reporting them finished to the same view at once.
 */
package com.dravotra.view;

/**
 * A PullDownExpandableListView's listener until the screen sets its own: there is nothing to
 * load, so each request ends at once.
 */
class ExpandableFooterHandler implements ExpandableOnPullDownListener {

    final PullDownExpandableListView view;

    ExpandableFooterHandler(final PullDownExpandableListView view) {
        this.view = view;
    }

    @Override
    public void onRefresh() {
        this.view.notifyRefreshComplete();
    }

    @Override
    public void onLoadMore() {
        this.view.finishLoading();
    }
}
