/*
 * Click handler that opens the sort popup, with the same effect as the reload handler.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.view.View.OnClickListener;

class ProductsWithCateRetryClickListener implements OnClickListener{

	final ProductsWithCateActivity activity;
	
	ProductsWithCateRetryClickListener(ProductsWithCateActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.showSortPopup(activity);
	}



}
