package com.dravotra.sft.fresh;

import android.content.Intent;
import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

/**
 * Opens SettingActivity from the account page through ActivityNavigator with a transition, using
 * the host activity as the launcher.
 */
class SettingClickListener implements View.OnClickListener {
	final TabAccountActivity activity;

	SettingClickListener(TabAccountActivity host) {
		this.activity = host;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.context, SettingActivity.class);
        ActivityNavigator.startActivityWithTransition(activity.activity, intent);
	}
}
