/*
 * Once an image has loaded, passes the bitmap and the activity's content field to shareToWx, with
 * false as the third argument.
 */
package com.dravotra.sft.fresh;

import android.graphics.Bitmap;

import com.dravotra.sft.fresh.download.ImageCallback;

class CommuShareBitmapCallback implements ImageCallback {
    final CommuShareActivity activity;

    CommuShareBitmapCallback(CommuShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        activity.shareToWx(bitmap, activity.content, false);
    }
}
