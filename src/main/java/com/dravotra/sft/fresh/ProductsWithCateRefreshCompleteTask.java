/*
 * Runnable posted after a pull-up with no pages left; it ends the pull list's refresh animation
 * through the listener's activity.
 */
package com.dravotra.sft.fresh;

class ProductsWithCateRefreshCompleteTask implements Runnable{

	final ProductsWithCatePullRefreshListener listener;
	
	ProductsWithCateRefreshCompleteTask(ProductsWithCatePullRefreshListener listener){
		this.listener = listener;
	}
	@Override
	public void run() {
		listener.activity.binding.pullListView.onRefreshComplete();
	}

}
