/*
 * When the image has loaded, passes the bitmap and the activity's content field to shareToWx, with
 * true as the last argument.
 */
package com.dravotra.sft.fresh;

import android.graphics.Bitmap;

import com.dravotra.sft.fresh.download.ImageCallback;

class CommuShareBitmapListener implements
		ImageCallback {
	final CommuShareActivity activity;

	CommuShareBitmapListener(CommuShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap) {
		activity.shareToWx(bitmap, activity.content, true);
	}
}
