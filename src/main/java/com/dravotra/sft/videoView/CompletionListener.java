package com.dravotra.sft.videoView;

import android.media.MediaPlayer;

/**
 * The completion listener.
 *
 */
class CompletionListener implements MediaPlayer.OnCompletionListener {
	
	/** The activity. */
	final  VideoPlayAvtivity activity;
	
	/**
	 * Instantiates a new completion listener.
	 *
	 * @param activity the activity
	 */
	CompletionListener(VideoPlayAvtivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// The activity closes once playback reaches the end.
		activity.finish();
	}
}
