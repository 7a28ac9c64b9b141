/*
 * Opens MyTopicsActivity in followed-topics mode, but only when checkLoggedIn returns true.
 */
package com.dravotra.sft.fresh;

import android.content.Intent;
import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class FollowTopicsClickListener implements View.OnClickListener {
	final TabCommunityHomeActivity activity;

		FollowTopicsClickListener(TabCommunityHomeActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View arg0) {
			//检查是否登录
			if (activity.checkLoggedIn()) { // 已登录
				Intent intent = new Intent(activity.context, MyTopicsActivity.class);
				// This extra is the only difference from MyTopicsClickListener, which opens the
				// same screen without it.
				intent.putExtra("isFollowTopics", true);
				ActivityNavigator.startActivityWithTransition(activity.context, intent);
			}
		}
	}
