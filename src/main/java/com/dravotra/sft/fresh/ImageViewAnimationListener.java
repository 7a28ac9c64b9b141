/*
 * Makes a given ImageView visible once an animation ends, so the view can stay hidden while the
 * animation plays; the start and repeat callbacks do nothing.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

class ImageViewAnimationListener implements Animation.AnimationListener {
    final UserMisssionActivity activity;
    final ImageView imageView;

    /**
     * The ImageView passed here is the one revealed; this listener only shows it and never hides
     * it.
     */
    ImageViewAnimationListener(UserMisssionActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }
    @Override
    public void onAnimationEnd(Animation animation) {
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        
    }

    @Override
    public void onAnimationStart(Animation animation) {
        
    }
}
