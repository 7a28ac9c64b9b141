/*
 * Click handler that restarts the category product list from page 1 and loads its products again.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.view.View.OnClickListener;

class ProductsWithCateResetListener implements OnClickListener{

	final ProductsWithCateActivity activity;
	
	ProductsWithCateResetListener(ProductsWithCateActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.currentPage = 1;
		activity.loadProducts();
	}

}
