/*
 * Runs on the handler's thread and turns message codes into UI updates. Code 1, which ProgressTask
 * sends once a second, refreshes the time label and the seek bar. Code 2 toggles the controls.
 */
package com.dravotra.sft.videoView;

import android.os.Handler;
import android.os.Message;

/**
 * The handler.
 *
 */
class MessageHandler extends Handler {

	/** The activity. */
	final  VideoPlayAvtivity activity;

	/**
	 * Instantiates a new message handler.
	 *
	 * @param activity the activity
	 */
	MessageHandler(VideoPlayAvtivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			if (activity.binding.videoView.getCurrentPosition() > 0) {
				activity.binding.currentTimeText.setText(activity.formatTime(activity.binding.videoView.getCurrentPosition()));
				// The seek bar runs from 0 to 100, so the position is scaled by duration; for
				// example, 30000 of 120000 ms gives 25.
				int pos = activity.binding.videoView.getCurrentPosition() * 100 / activity.binding.videoView.getDuration();
				activity.binding.progressSeekBar.setProgress(pos);
				// Within the last 100 ms the label and bar are reset to zero, so they read the
				// start once the video ends.
				if (activity.binding.videoView.getCurrentPosition() > activity.binding.videoView.getDuration() - 100) {
					activity.binding.currentTimeText.setText("00:00");
					activity.binding.progressSeekBar.setProgress(0);
				}
				// Secondary progress shows how much of the video is buffered.
				activity.binding.progressSeekBar.setSecondaryProgress(activity.binding.videoView.getBufferPercentage());
			} else {
				// Until playback has moved past position 0, the display stays at zero.
				activity.binding.currentTimeText.setText("00:00");
				activity.binding.progressSeekBar.setProgress(0);
			}
			break;
		case 2:
			activity.toggleControls();
			break;
		}
	}
}
