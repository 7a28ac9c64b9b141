/*
 * Animation listener that does nothing until the animation ends, then swaps the given ImageView to
 * the stored drawable resource.
 */
package com.dravotra.sft.fresh.view.fragment;

import android.view.animation.Animation;
import android.widget.ImageView;

final class ImageResourceAnimationListener implements Animation.AnimationListener {

    final ProductDetailRecoredFragment fragment;

    private ImageView imageView;

    private final int resourceId;

    ImageResourceAnimationListener(ProductDetailRecoredFragment fragment, ImageView imageView, int resourceId) {
        this.fragment = fragment;
        this.imageView = imageView;
        this.resourceId = resourceId;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Setting the image only at the end keeps the old drawable visible for the whole
        // animation. The new one appears once the motion completes.
        this.imageView.setImageResource(this.resourceId);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

}
