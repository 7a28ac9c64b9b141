package com.dravotra.sft.fresh;

import android.content.Intent;
import android.view.View;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.utils.ActivityNavigator;

/**
 * Opens OrdersActivity from the account page. It records an analytics event first, then starts the
 * screen through ActivityNavigator with the host activity as the launcher.
 */
class OrdersClickListener implements View.OnClickListener {
	final TabAccountActivity activity;

	OrdersClickListener(TabAccountActivity host) {
		this.activity = host;
	}

	@Override
	public void onClick(View v) {
		AnalyticsHolder.getService().trackEvent(activity.context, "from_userinfo_to_myorder");
		Intent intent = new Intent();
		intent.setClass(activity.context, OrdersActivity.class);
		ActivityNavigator.startActivityWithTransition(activity.activity, intent);
	}
}
