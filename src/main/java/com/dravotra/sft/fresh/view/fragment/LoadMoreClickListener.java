/*
 * A click on the layer footer starts its loading indicator and requests the next page of favorite
 * products.
 */
package com.dravotra.sft.fresh.view.fragment;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {

	final FavoriteProductsFragment fragment;

	LoadMoreClickListener(FavoriteProductsFragment favoriteProductsFragment) {
		fragment = favoriteProductsFragment;
	}

	@Override
	public void onClick(View view) {
		fragment.layerFooter.startLoading();
		fragment.page++;
		fragment.loadProducts();
	}
}
