/*
 * Sends the composed post on click. It becomes a private message when sendPm is set, and a new
 * topic otherwise.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class TopicSubmitClickListener implements View.OnClickListener {

	final TopicCreateActivity activity;

	TopicSubmitClickListener(TopicCreateActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The button is made unclickable first so repeated taps cannot start a second send.
		// TopicUploadTask.showResult makes it clickable again.
		activity.binding.submitButton.setClickable(false);

		if (activity.sendPm) {
			activity.sendPrivateMessage();
		} else {
			activity.createTopic();
		}
	}

}
