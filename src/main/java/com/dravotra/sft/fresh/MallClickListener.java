/*
 * Reloads the mall's home data on each tap by calling requestHomeData on the host.
 */
package com.dravotra.sft.fresh;

import android.view.View;

/**
 * 某些控件的点击监听器
 */
class MallClickListener implements View.OnClickListener {

	final TabMallActivity activity;

	MallClickListener(TabMallActivity host) {
		this.activity = host;
	}

	@Override
	public void onClick(View v) {
		activity.requestHomeData();
	}
}
