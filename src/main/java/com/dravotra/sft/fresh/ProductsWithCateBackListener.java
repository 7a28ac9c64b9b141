/*
 * Back button handler for the category product list; each click closes that activity through
 * ActivityNavigator.finishActivity.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.view.View.OnClickListener;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class ProductsWithCateBackListener implements OnClickListener{

	final ProductsWithCateActivity activity;
	
	ProductsWithCateBackListener(ProductsWithCateActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		ActivityNavigator.finishActivity(activity);
	}

}
