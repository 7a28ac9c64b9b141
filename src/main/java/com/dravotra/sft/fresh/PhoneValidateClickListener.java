package com.dravotra.sft.fresh;

import android.content.Intent;
import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;
import com.dravotra.sft.fresh.utils.Logger;

/**
 * Opens UserValidateActivity from the account page: it logs the tap, then starts the screen
 * through ActivityNavigator with a transition, using the host activity as the launcher.
 */
class PhoneValidateClickListener implements View.OnClickListener {
	final TabAccountActivity activity;

	PhoneValidateClickListener(TabAccountActivity host) {
		this.activity = host;
	}

	@Override
	public void onClick(View v) {
		Logger.info(TabAccountActivity.TAG, "onclick :: mPhoneValidate");
		Intent intent = new Intent();
		intent.setClass(activity.context, UserValidateActivity.class);
        ActivityNavigator.startActivityWithTransition(activity.activity, intent);
	}
}
