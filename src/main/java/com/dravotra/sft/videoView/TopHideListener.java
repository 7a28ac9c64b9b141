package com.dravotra.sft.videoView;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the bottom controls when the animation ends.
 *
 */
class TopHideListener extends BaseAnimationListener {

	/** The activity. */
	final  VideoPlayAvtivity activity;

	/**
	 * Instantiates a new top hide listener.
	 *
	 * @param activity the activity
	 */
	TopHideListener(VideoPlayAvtivity activity) {

		// Passes the activity to BaseAnimationListener and keeps it to reach its views.
		super(activity);
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {

		super.onAnimationEnd(animation);
		// bottomControls goes GONE only when the out animation ends, so it stays visible while the
		// animation runs.
		activity.binding.bottomControls.setVisibility(View.GONE);
	}
}
