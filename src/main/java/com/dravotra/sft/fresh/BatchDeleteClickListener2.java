/*
 * Click handler that stores result code 200 on the given BatchDeleteActivity and then passes it to
 * ActivityNavigator.finishActivity.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class BatchDeleteClickListener2 implements View.OnClickListener {
	BatchDeleteClickListener2(BatchDeleteActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Set first, so the code is already in place before the activity is handed off.
		this.activity.setResult(200);
		ActivityNavigator.finishActivity(this.activity);
	}

	final BatchDeleteActivity activity;
}
