/*
 * Click handler that opens the cart from the product detail screen by calling the activity's
 * gotoCart on every click.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.view.View.OnClickListener;

class ProductDetailClickListener implements OnClickListener{

	final ProductDetailActivity activity;
	
	ProductDetailClickListener(ProductDetailActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.gotoCart();
	}


}
