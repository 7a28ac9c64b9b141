/*
 * Opens the product detail screen for the right product of a grid row and records the navigation
 * as an analytics event carrying the product id. ProductAdapter attaches one only when the row has
 * a second product, so the product held here always exists.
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
 * Opens the detail page of the right product in a grid row.
 */
class SecondProductClickListener implements View.OnClickListener {

	final Product product;
	final ProductAdapter adapter;

	SecondProductClickListener(ProductAdapter adapter, Product product) {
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
