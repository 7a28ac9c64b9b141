/*
 * Handles taps in the favorite products grid. A tap on a product opens its detail screen with a
 * transition and logs an analytics event. A tap at or past the last product position starts the
 * footer loading and requests the next page.
 */
package com.dravotra.sft.fresh.view.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravotra.sft.fresh.ProductDetailActivity;
import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.model.Product;
import com.dravotra.sft.fresh.utils.ActivityNavigator;

import java.io.Serializable;
import java.util.HashMap;

class FavoriteItemClickListener implements AdapterView.OnItemClickListener {

	final FavoriteProductsFragment fragment;

	FavoriteItemClickListener(FavoriteProductsFragment favoriteProductsFragment) {
		fragment = favoriteProductsFragment;
	}

	@Override
	public void onItemClick(AdapterView adapterview, View view, int i, long l1) {
		if (i < fragment.products.size()) {
			Intent intent = new Intent(fragment.getActivity(),
					ProductDetailActivity.class);
			// The product is passed as a Serializable extra under "product".
			intent.putExtra("product",
					(Serializable) fragment.products.get(i));
			ActivityNavigator.startActivityWithTransition(
					fragment.getActivity(), intent);
			// The product_id parameter carries the id as a string, so an id of 42 is sent as "42".
			HashMap map = new HashMap();
			map.put("product_id",
					"" + ((Product) fragment.products.get(i)).getId());
			AnalyticsHolder.getService().trackEventWithParams(fragment.getActivity(),
					"from_myfav_to_productdetail", map);
		} else {
			// The footer item past the last product loads the next page
			fragment.gridFooter.startLoading();
			fragment.page++;
			fragment.loadProducts();
		}
	}
}
