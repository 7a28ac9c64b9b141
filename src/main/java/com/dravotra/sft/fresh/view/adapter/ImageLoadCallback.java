/*
 * Reacts to image loads for one topic image position. A loaded bitmap is rescaled to the stored
 * screen width and set on the ImageView, and a failed load is retried for the same position with
 * caching turned off. Cancel and start events are ignored.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.dravotra.sft.fresh.model.TopicImage;
import com.dravotra.sft.fresh.utils.Logger;
import com.dravotra.sft.fresh.utils.image.DisplayOptionsFactory;
import com.dravotra.sft.fresh.utils.image.ImageDisplayUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageLoadCallback implements ImageLoadingListener {
	
	final TopicImageAdapter adapter;
	/**
	 * The index into the adapter's image list, used to rebuild the URL on a retry.
	 */
	final int position;

	ImageLoadCallback(TopicImageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onLoadingCancelled(String s, View v) {

	}

	@Override
	public void onLoadingComplete(String s, View v, Bitmap b) {
		if(b != null) {
			int bmHeight = b.getHeight();
			int bmWidth = b.getWidth();
			
			String PREF_NAME = "asconf";
			SharedPreferences sp = adapter.context.getSharedPreferences(PREF_NAME, 0);
			
			// The width is read from shared preferences. When it is absent, the default of 0 skips
			// scaling.
			int screenWidth = sp.getInt("screen_width", 0);
			if(screenWidth > 0 && bmWidth > 0) {
				// Scale the bitmap to fill the screen width
				float scale = (float) screenWidth / bmWidth;
				if(v instanceof ImageView) {
					ImageView iv = (ImageView) v;

						Logger.info(TopicImageAdapter.TAG, "onLoadingComplete :: bmHeight = " + bmHeight + 
								" bmWidth = " + bmWidth + 
								" scale = " + scale + 
								" screenWidth = " + screenWidth);

						Bitmap resized = Bitmap.createScaledBitmap(b, (int) (bmWidth*scale), (int) (bmHeight*scale), false);
						
						iv.setImageBitmap(resized);
				}
			}
		} else {
			Logger.info(TopicImageAdapter.TAG, "onLoadingComplete :: s = " + s);
		}
	}

	@Override
	public void onLoadingFailed(String s, View v, FailReason arg2) {
		Logger.info(TopicImageAdapter.TAG, "onLoadingFailed :: s = " + s);
		
		// Retry loading the image without caching
		ImageDisplayUtils.displayWithListeners(
				(ImageView) v, ((TopicImage) adapter.images.get(position)).getFile().replace("\\", ""), 
				DisplayOptionsFactory.noCacheRgb565Options(0), 
				this, null);
	}

	@Override
	public void onLoadingStarted(String s, View v) {
	}
}
