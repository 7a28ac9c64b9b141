/*
 * Closes TopicCreateActivity when the attached view is clicked, by calling finish on it.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

	final TopicCreateActivity activity;

	FinishClickListener(TopicCreateActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
