/*
 * Back button handler for the product filter screen; it closes the screen through
 * ActivityNavigator.finishActivity and sets no result itself, unlike the confirm handler.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.view.View.OnClickListener;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class ProductsFilterBackListener implements OnClickListener{

	final ProductsFilterActivity activity;
	
	ProductsFilterBackListener(ProductsFilterActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		ActivityNavigator.finishActivity(activity);
	}


}
