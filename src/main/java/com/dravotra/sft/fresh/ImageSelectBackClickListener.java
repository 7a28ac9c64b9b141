/*
 * Closes ImageSelectActivity with the slide_out_to_bottom exit animation, using
 * ActivityNavigator's animated finish rather than the plain finish the other back listeners use.
 */
package com.dravotra.sft.fresh;

import android.view.View;

import com.dravotra.sft.fresh.utils.ActivityNavigator;

class ImageSelectBackClickListener implements View.OnClickListener {

    final ImageSelectActivity activity;

    ImageSelectBackClickListener(ImageSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.finishActivityWithAnimation(activity, R.anim.slide_out_to_bottom);
    }
}
