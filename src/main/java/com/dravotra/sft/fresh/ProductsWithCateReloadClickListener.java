/*
 * Click handler that opens the activity's sort popup by calling showSortPopup with the activity
 * itself as argument.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.view.View.OnClickListener;

class ProductsWithCateReloadClickListener implements OnClickListener{

	final ProductsWithCateActivity activity;
	
	ProductsWithCateReloadClickListener(ProductsWithCateActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.showSortPopup(activity);
	}



}
