/*
 * Opens BatchDeleteActivity from the cart and waits for its result.
 */
package com.dravotra.sft.fresh;

import android.content.Intent;
import android.view.View;

/**
 * 批量删除点击事件监听器
 */
class BatchDeleteClickListener3 implements View.OnClickListener {

	final TabCartActivity activity;

	BatchDeleteClickListener3(TabCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, BatchDeleteActivity.class);
		// The host tells this return apart from other results by request code 200.
		activity.startActivityForResult(intent, 200);
	}
}
