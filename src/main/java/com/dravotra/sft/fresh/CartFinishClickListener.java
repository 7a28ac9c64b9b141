/*
 * Closes the cart screen on each tap by calling finish on the host directly, without going through
 * ActivityNavigator.
 */
package com.dravotra.sft.fresh;

import android.view.View;

/**
 * 购物车页面关闭点击事件监听器
 */
class CartFinishClickListener implements View.OnClickListener {
	final TabCartActivity activity;

	CartFinishClickListener(TabCartActivity activity) {
		this.activity = activity;
	}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}
