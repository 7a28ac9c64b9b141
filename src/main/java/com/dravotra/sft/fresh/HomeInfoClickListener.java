/*
 * Opens the daily mission through the host when checkLoggedIn returns true; otherwise the tap does
 * nothing here.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class HomeInfoClickListener implements View.OnClickListener {
	final TabCommunityHomeActivity activity;

	HomeInfoClickListener(TabCommunityHomeActivity activity) {
		this.activity = activity;
	}

		@Override
		public void onClick(View v) {
			if (activity.checkLoggedIn()) {
				activity.openDailyMission();
			}
		}
	}
