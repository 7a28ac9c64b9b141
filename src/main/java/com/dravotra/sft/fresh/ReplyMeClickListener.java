package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

/**
 * Opens ReplyMeTopicsActivity when checkLoggedIn returns true, using ActivityNavigator's by-class
 * start with no Intent extras.
 */
class ReplyMeClickListener implements View.OnClickListener {
	final TabCommunityHomeActivity activity;

		ReplyMeClickListener(TabCommunityHomeActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View arg0) {
			//检查是否登录
			if (activity.checkLoggedIn()) { // 已登录
				ActivityNavigator.startActivityByClass(activity.context, ReplyMeTopicsActivity.class);
			}
		}
	}
