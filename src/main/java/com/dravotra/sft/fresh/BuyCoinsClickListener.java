/*
 * Closes the host BuyCoinsActivity on each tap by passing it to ActivityNavigator.finishActivity,
 * with no other change of state.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class BuyCoinsClickListener implements View.OnClickListener {

	final BuyCoinsActivity activity;

	BuyCoinsClickListener(BuyCoinsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.finishActivity(activity);
	}
}
