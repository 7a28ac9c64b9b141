package com.dravotra.sft.fresh;

import android.view.View;

/**
 * Passes each tap to the host cart activity's copyWeixinId and does nothing else.
 */
class CartRetryClickListener implements View.OnClickListener {
	final TabCartActivity activity;

	CartRetryClickListener(TabCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.copyWeixinId();
	}
}
