/*
 * Default listener for a PullDownView that reports every refresh and load-more request finished
 * right away.
 */
package com.dravotra.view;

/**
 * A PullDownView's listener until the screen sets its own: there is nothing to load, so each
 * request ends at once.
 */
class PullDownFooterHandler implements OnPullDownListener {

    final PullDownView view;

    PullDownFooterHandler(final PullDownView view) {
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
