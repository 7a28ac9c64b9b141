package com.dravotra.sft.fresh;

import android.view.View;

class HomeToggleClickListener implements View.OnClickListener {
	final TabCommunityHomeActivity activity;

	HomeToggleClickListener(TabCommunityHomeActivity activity) {
		this.activity = activity;
	}

		@Override
		public void onClick(View v) {
			// A visible shortcut row closes through onAction. Otherwise showFab opens it.
			if (activity.binding.tabOneContent.getVisibility() == View.VISIBLE) { // 关闭浮动button
				activity.onAction();
			} else { // 显示浮动button
				activity.showFab();
			}
		}
	}
