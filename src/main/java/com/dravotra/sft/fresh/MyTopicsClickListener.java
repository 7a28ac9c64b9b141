package com.dravotra.sft.fresh;

import android.content.Intent;
import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

/**
 * Opens MyTopicsActivity with a transition, but only when checkLoggedIn returns true. No extra is
 * passed, so it opens without the followed-topics mode.
 */
class MyTopicsClickListener implements View.OnClickListener {
	final TabCommunityHomeActivity activity;

	MyTopicsClickListener(TabCommunityHomeActivity activity) {
		this.activity = activity;
	}

		@Override
		public void onClick(View arg0) {
			//检查是否登录
			if (activity.checkLoggedIn()) { // 已登录
				//启动我的话题页面
				Intent intent = new Intent(activity.context, MyTopicsActivity.class);
				ActivityNavigator.startActivityWithTransition(activity.context, intent);
			}
		}
	}
