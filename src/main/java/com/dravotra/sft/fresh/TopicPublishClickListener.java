/*
 * Toggles the topic label on click. A non-empty label is cleared to null, and an empty one makes
 * the activity fetch a label.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.StringUtils;

class TopicPublishClickListener implements View.OnClickListener {

	final TopicCreateActivity activity;

	TopicPublishClickListener(TopicCreateActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (!StringUtils.isEmpty(activity.label)) {
			activity.setLabel(null);
		} else {
			activity.fetchLabel();
		}

	}

}
