/*
 * On click, starts picking an image from the gallery through ImageSelectActivity.openGallery.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class ImageSelectConfirmClickListener implements View.OnClickListener {

    final ImageSelectActivity activity;

    ImageSelectConfirmClickListener(ImageSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openGallery();
    }
}
