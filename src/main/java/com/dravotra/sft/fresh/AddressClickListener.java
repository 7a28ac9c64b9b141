/*
 * Opens DeliveryAddressActivity from the account page: it first records an analytics event, then
 * starts the screen through ActivityNavigator with the host activity as the launcher.
 */
package com.dravotra.sft.fresh;

import android.content.Intent;
import android.view.View;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;
import com.dravotra.sft.fresh.utils.ActivityNavigator;

class AddressClickListener implements View.OnClickListener {
	final TabAccountActivity activity;

	AddressClickListener(TabAccountActivity host) {
		this.activity = host;
	}

	@Override
	public void onClick(View v) {
        AnalyticsHolder.getService().trackEvent(activity.context, "from_userinfo_to_myaddr");
		Intent intent = new Intent();
		intent.setClass(activity.context, DeliveryAddressActivity.class);
        ActivityNavigator.startActivityWithTransition(activity.activity, intent);
	}
}
