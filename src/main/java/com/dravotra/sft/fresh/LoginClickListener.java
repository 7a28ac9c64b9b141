/*
 * Opens UserLoginActivity with a transition. Unlike the other account listeners, it passes the
 * host's context field rather than its activity field as the launcher.
 */
package com.dravotra.sft.fresh;

import android.content.Intent;
import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class LoginClickListener implements View.OnClickListener {
	final TabAccountActivity activity;

	LoginClickListener(TabAccountActivity host) {
		this.activity = host;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.context, UserLoginActivity.class);
		ActivityNavigator.startActivityWithTransition(activity.context, intent);
	}
}
