/*
 * Scroll listener for the category-and-filter product list that passes first visible plus visible
 * count minus two to updatePageNo, e.g. 10 and 6 give 14. State changes are ignored.
 */
package com.dravotra.sft.fresh;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class ProductsWithCategoryAndFilterScrollListener implements OnScrollListener{

	final ProductsWithCategoryAndFilterActivity activity;
	
	ProductsWithCategoryAndFilterScrollListener(ProductsWithCategoryAndFilterActivity activity){
		this.activity = activity;
	}
	

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		activity.updatePageNo(firstVisibleItem + visibleItemCount - 2);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

}
