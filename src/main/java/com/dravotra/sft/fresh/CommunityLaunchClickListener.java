/*
 * Closes the host community activity on each tap through ActivityNavigator.finishActivity.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class CommunityLaunchClickListener implements View.OnClickListener {
	final TabCommunityActivity activity;

		CommunityLaunchClickListener(TabCommunityActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			ActivityNavigator.finishActivity(activity);
		}
	}
