/*
 * On click, starts ProductsWithCateActivity with action ACTION_OPEN_PRODUCTS from the favorites
 * fragment's activity. The launch goes through ActivityNavigator's transition helper.
 */
package com.dravotra.sft.fresh.view.fragment;

import android.content.Intent;
import android.view.View;

import com.dravotra.sft.fresh.ProductsWithCateActivity;
import com.dravotra.sft.fresh.utils.ActivityNavigator;

class OpenProductsClickListener implements View.OnClickListener {

	final FavoriteProductsFragment fragment;

	OpenProductsClickListener(FavoriteProductsFragment favoriteProductsFragment) {
		fragment = favoriteProductsFragment;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(fragment.getActivity(),
				ProductsWithCateActivity.class);
		intent.setAction("ACTION_OPEN_PRODUCTS");
		ActivityNavigator.startActivityWithTransition(fragment.getActivity(), intent);
	}
}
