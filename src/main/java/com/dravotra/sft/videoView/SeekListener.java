/*
 * Seeks the video when the user drags the seek bar, and holds off the auto-hide of the controls
 * while the thumb is touched.
 */
package com.dravotra.sft.videoView;

import android.widget.SeekBar;

/**
 * The seek listener.
 *
 */
class SeekListener implements SeekBar.OnSeekBarChangeListener {

	/** The activity. */
	final  VideoPlayAvtivity activity;

	/**
	 * Instantiates a new seek listener.
	 *
	 * @param activity the activity
	 */
	SeekListener(VideoPlayAvtivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Changes made by code, such as the per-second progress updates, are ignored so they cause
		// no seek.
		if (!fromUser) {
			return;
		}

		// Turns the percentage into milliseconds; for example, progress 25 of a 120000 ms video
		// seeks to 30000.
		int pos = activity.binding.videoView.getDuration() * progress / 100;
		activity.binding.videoView.seekTo(pos);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		activity.handler.removeCallbacks(activity.hideControlsTask);
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Restarts the 5-second hide countdown when the touch ends.
		activity.handler.postDelayed(activity.hideControlsTask, 5000);
	}
}
