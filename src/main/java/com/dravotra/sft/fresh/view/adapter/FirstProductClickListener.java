/*
 * Opens the product detail screen for the left product of a grid row and records the navigation as
 * an analytics event carrying the product id. ProductAdapter creates a new one on each bind, so
 * the product it holds is the one last bound to that cell.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.Intent;
import android.view.View;

import com.dravotra.sft.fresh.ProductDetailActivity;
import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.ActivityNavigator;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the detail page of the left product in a grid row.
 */
class FirstProductClickListener implements View.OnClickListener {

	final Product product;
	final ProductAdapter adapter;

	FirstProductClickListener(ProductAdapter adapter, Product product) {
		this.adapter = adapter;
		this.product = product;
	}

	@Override
	public void onClick(View v) {
		Intent productDetailIntent = new Intent(adapter.context, ProductDetailActivity.class);
		// The whole product travels as an intent extra under the key product, which requires
		// Product to be Serializable or Parcelable.
		productDetailIntent.putExtra("product", product);
		ActivityNavigator.startActivityWithTransition(adapter.context, productDetailIntent);

		Map<String, String> prop = new HashMap<String, String>();
		// The id becomes a string by concatenation, because the event parameters form a
		// String-to-String map.
		prop.put("product_id", "" + product.getId());
		AnalyticsHolder.getService().trackEventWithParams(adapter.context, "from_productlist_to_productdetail", prop);
	}
}
