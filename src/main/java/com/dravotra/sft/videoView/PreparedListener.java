package com.dravotra.sft.videoView;

import android.media.MediaPlayer;
import android.view.View;

import com.dravotra.sft.fresh.utils.Logger;

import java.util.Timer;

/**
 * The prepared listener.
 *
 */
class PreparedListener implements MediaPlayer.OnPreparedListener {

	/** The activity. */
	final  VideoPlayAvtivity activity;

	/** The progress timer started by the last prepare. */
	private Timer timer;

	/** Cancels the progress timer once the video view leaves the window. */
	private final View.OnAttachStateChangeListener detachListener = new View.OnAttachStateChangeListener() {
		@Override
		public void onViewAttachedToWindow(View v) {
		}

		@Override
		public void onViewDetachedFromWindow(View v) {
			if (timer != null) {
				timer.cancel();
			}
		}
	};

	/**
	 * Instantiates a new prepared listener.
	 *
	 * @param activity the activity
	 */
	PreparedListener(VideoPlayAvtivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// Stores the decoded video size on the view, where it is only logged.
		activity.binding.videoView.setVideoWidth(mp.getVideoWidth());
		activity.binding.videoView.setVideoHeight(mp.getVideoHeight());
		Logger.info(VideoPlayAvtivity.TAG,  "onPrepared :: width = " + mp.getVideoWidth()
				+ " height = " + mp.getVideoHeight());
		activity.binding.bufferingBar.setVisibility(View.GONE);
		// Playback starts before the pending seek. A seekPosition of 0 means playing from the
		// beginning.
		activity.binding.videoView.start();
		if (activity.seekPosition != 0) {
			activity.binding.videoView.seekTo(activity.seekPosition);
		}

		// The controls auto-hide 5 s after the video is ready.
		activity.handler.removeCallbacks(activity.hideControlsTask);
		activity.handler.postDelayed(activity.hideControlsTask, 5000);
		activity.binding.totalTimeText.setText(activity.formatTime(activity.binding.videoView.getDuration()));
		// Each prepare replaces the previous Timer with a new one. Its task only posts message 1, so the view updates run
		// on the handler's thread.
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		timer.schedule(new ProgressTask(this), 0, 1000);
		activity.binding.videoView.removeOnAttachStateChangeListener(detachListener);
		activity.binding.videoView.addOnAttachStateChangeListener(detachListener);
	}
}
