package com.dravotra.sft.videoView;

/**
 * The Class ControlsTask.
 *
 */
class ControlsTask implements Runnable {

	/** The activity. */
	final  VideoPlayAvtivity activity;

	/**
	 * Instantiates a new controls task.
	 *
	 * @param activity the activity
	 */
	ControlsTask(VideoPlayAvtivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// This toggles rather than hides, so it hides only if the controls are visible when it
		// runs.
		activity.toggleControls();
	}

}
