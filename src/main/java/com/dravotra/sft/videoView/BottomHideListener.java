package com.dravotra.sft.videoView;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the center layout when the animation ends.
 *
 */
class BottomHideListener extends BaseAnimationListener {

	/** The activity. */
	final  VideoPlayAvtivity activity;

	/**
	 * Instantiates a new bottom hide listener.
	 *
	 * @param activity the activity
	 */
	BottomHideListener(VideoPlayAvtivity activity) {
		// Passes the activity to BaseAnimationListener and keeps it to reach its views.
		super(activity);
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {

		super.onAnimationEnd(animation);
		// centerLayout goes GONE only when the out animation ends, so it stays visible while the
		// animation runs.
		activity.binding.centerLayout.setVisibility(View.GONE);
	}
}
