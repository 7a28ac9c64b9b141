package com.dravotra.sft.videoView;

import java.util.TimerTask;

/**
 * The Class ProgressTask.
 *
 */
class ProgressTask extends TimerTask {

	/** The prepared listener. */
	final  PreparedListener preparedListener;

	/**
	 * Instantiates a new progress task.
	 *
	 * @param pre the pre
	 */
	ProgressTask(PreparedListener pre) {
		this.preparedListener = pre;
	}

	@Override
	public void run() {
		// Runs on the Timer thread, so it only posts a message and the handler touches the views.
		preparedListener.activity.handler.sendEmptyMessage(1);
	}
}
