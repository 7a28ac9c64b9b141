/*
 * On click, starts taking a photo through ImageSelectActivity.openCamera.
 */
package com.dravotra.sft.fresh;

import android.view.View;

class ImageSelectDoneClickListener implements View.OnClickListener {

    final ImageSelectActivity activity;

    ImageSelectDoneClickListener(ImageSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openCamera();
    }
}
