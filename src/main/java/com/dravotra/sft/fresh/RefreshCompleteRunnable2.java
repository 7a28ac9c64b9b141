/*
 * Ends the pull-to-refresh spinner, reaching the list view through the activity of the listener
 * that posted this runnable.
 */
package com.dravotra.sft.fresh;

class RefreshCompleteRunnable2 implements Runnable {
	final ProductListRefreshListener listener;

	RefreshCompleteRunnable2(ProductListRefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.binding.pullListView.onRefreshComplete();
	}
}
