/*
 * Switches the favorites fragment between its list and grid layouts on broadcast.
 * ACTION_PRODUCTS_VIEW_TYPE_LIST hides the grid and its footer panel and shows the list.
 * ACTION_PRODUCTS_VIEW_TYPE_LAYER does the reverse. A null intent or any other action changes
 * nothing.
 */
package com.dravotra.sft.fresh.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class ViewTypeReceiver extends BroadcastReceiver {

	final FavoriteProductsFragment fragment;

	ViewTypeReceiver(FavoriteProductsFragment favoriteProductsFragment) {
		fragment = favoriteProductsFragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null
				&& "ACTION_PRODUCTS_VIEW_TYPE_LIST".equals(intent.getAction())) {
			fragment.binding.gridView.setVisibility(View.GONE);
			fragment.binding.footerPanel.setVisibility(View.GONE);
			fragment.binding.listView.setVisibility(View.VISIBLE);
		}
		if (intent != null
				&& "ACTION_PRODUCTS_VIEW_TYPE_LAYER".equals(intent.getAction())) {
			fragment.binding.gridView.setVisibility(View.VISIBLE);
			fragment.binding.footerPanel.setVisibility(View.VISIBLE);
			fragment.binding.listView.setVisibility(View.GONE);
		}
	}
}
