/*
 * Sends the user from the cart to ProductsWithCateActivity with action ACTION_OPEN_PRODUCTS
 * through a transition. The analytics event is recorded after the start call, so it fires on each
 * tap whatever the new screen does.
 */
package com.dravotra.sft.fresh;

import android.content.Intent;
import android.view.View;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.utils.ActivityNavigator;

class CartShoppingClickListener implements View.OnClickListener {
	final TabCartActivity activity;

	CartShoppingClickListener(TabCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent2 = new Intent(activity.context, ProductsWithCateActivity.class);
		intent2.setAction("ACTION_OPEN_PRODUCTS");
		ActivityNavigator.startActivityWithTransition(activity.activity, intent2);
		AnalyticsHolder.getService().trackEvent(activity.context, "from_cart_goshopping_to_productlist");
	}
}
