/*
 * Ends the pull-to-refresh state of the product list; ProductsRefreshListener posts it when no
 * page is left to load.
 */
package com.dravotra.sft.fresh;

class RefreshCompleteRunnable implements Runnable {
	final ProductsRefreshListener listener;

	RefreshCompleteRunnable(ProductsRefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		this.listener.activity.views.pullListView.onRefreshComplete();
	}
}
