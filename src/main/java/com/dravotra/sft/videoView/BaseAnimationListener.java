/*
 * Serves as a base whose three callbacks are all empty.
 */
package com.dravotra.sft.videoView;

import android.view.animation.Animation;

/**
 * An animation listener of the video player that does nothing; subclasses override what they need.
 */
class BaseAnimationListener implements Animation.AnimationListener {

    /**
     * The activity argument is neither kept nor used.
     */
    BaseAnimationListener(final VideoPlayAvtivity activity) {
    }

    @Override
    public void onAnimationStart(final Animation animation) {
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
    }
}
