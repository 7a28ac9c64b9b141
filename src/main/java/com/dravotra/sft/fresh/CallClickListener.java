/*
 * Closes the host CallActivity on each tap through ActivityNavigator.finishActivity, with no other
 * change of state.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

/**
 * 关闭页面的点击监听器
 */
class CallClickListener implements View.OnClickListener {

	final CallActivity activity;

	CallClickListener(CallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.finishActivity(activity);
	}
}
