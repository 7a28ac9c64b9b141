/*
 * Passes each tap to the community home activity's onPublishClick and does nothing else.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class HomeRefreshClickListener implements View.OnClickListener {
	final TabCommunityHomeActivity activity;

	HomeRefreshClickListener(TabCommunityHomeActivity activity) {
		this.activity = activity;
	}

		@Override
		public void onClick(View v) {
			activity.onPublishClick();
		}
	}
