/*
 * Toggles membership of the current group.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.AppConfig;

class CommunityPostClickListener implements View.OnClickListener {
	final TabCommunityActivity activity;

		CommunityPostClickListener(TabCommunityActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// activity.group must be non-null. If AppConfig already holds its id, the tap quits
			// the group; otherwise it joins.
			if (AppConfig.getInstance().containsGroup(activity.context, activity.group.getId())) { // 已经加入
				activity.onQuitClick();
			} else {
				activity.onJoinClick();
			}
		}
	}
