/*
 * Click listener that ends the batch delete screen with result code 200.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class BatchDeleteClickListener implements View.OnClickListener {

	BatchDeleteClickListener(BatchDeleteActivity deleteActivity) {
		activity = deleteActivity;
	}
	
	final BatchDeleteActivity activity;

	@Override
	public void onClick(View v) {
		// Set before finishing, since Android hands back only a result that was set before the
		// activity finishes.
		activity.setResult(200);
		ActivityNavigator.finishActivity(activity);
	}

}
