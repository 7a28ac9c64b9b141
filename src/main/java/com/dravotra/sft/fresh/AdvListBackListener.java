/*
 * Closes the ad list screen when the attached view is clicked, by handing the activity to
 * ActivityNavigator.finishActivity.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class AdvListBackListener implements View.OnClickListener {
	final AdvListActivity activity;

	AdvListBackListener(AdvListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.finishActivity(activity);
	}
}
