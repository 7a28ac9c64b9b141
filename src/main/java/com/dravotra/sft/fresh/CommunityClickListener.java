/*
 * Passes each tap to the community activity's onPublishClick and does nothing else.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class CommunityClickListener implements View.OnClickListener {
	final TabCommunityActivity activity;

		CommunityClickListener(TabCommunityActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.onPublishClick();
		}
	}
