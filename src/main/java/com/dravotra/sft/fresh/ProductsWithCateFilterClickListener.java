/*
 * Opens the filter screen from the product list, passing productCategory and waiting for a result
 * under request code 4, which the filter confirm handler fills via setResult.
 */
package com.dravotra.sft.fresh;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;

class ProductsWithCateFilterClickListener implements OnClickListener{

	final ProductsWithCateActivity activity;
	
	ProductsWithCateFilterClickListener(ProductsWithCateActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// A click on the header text is simulated first, before tracking and launching.
		activity.binding.headerText.performClick();
		AnalyticsHolder.getService().trackEvent(activity.context, "from_productlist_to_filter");
		Intent intent = new Intent(activity.context, ProductsFilterActivity.class);
		intent.putExtra("product_category", activity.productCategory);
		activity.startActivityForResult(intent, 4);
	}



}
