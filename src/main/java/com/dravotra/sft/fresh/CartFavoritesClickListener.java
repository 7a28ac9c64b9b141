/*
 * Opens FavoriteActivity from the cart with a transition and then records an analytics event. The
 * Intent carries no action, unlike the favorite entries in the account menu.
 */
package com.dravotra.sft.fresh;

import android.content.Intent;
import android.view.View;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.utils.ActivityNavigator;

class CartFavoritesClickListener implements View.OnClickListener {
	final TabCartActivity activity;

	CartFavoritesClickListener(TabCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, FavoriteActivity.class);
		ActivityNavigator.startActivityWithTransition(activity.activity, intent);
		AnalyticsHolder.getService().trackEvent(activity.context, "from_cart_viewfav_to_productlist");
	}
}
