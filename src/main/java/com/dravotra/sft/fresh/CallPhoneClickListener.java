/*
 * Opens CallActivity from the mall tab and then records an analytics event.
 */
package com.dravotra.sft.fresh;

import android.content.Intent;
import android.view.View;

import com.dravotra.sft.fresh.analytics.impl.AnalyticsHolder;

class CallPhoneClickListener implements View.OnClickListener {
    final TabMallActivity activity;

    CallPhoneClickListener(TabMallActivity host) {
        this.activity = host;
    }

    @Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, CallActivity.class);
		// Plain startActivity on the host context, so unlike most listeners here no
		// ActivityNavigator transition applies.
		activity.context.startActivity(intent);
		AnalyticsHolder.getService().trackEvent(activity.context, "from_home_call_phone");
	}
}
