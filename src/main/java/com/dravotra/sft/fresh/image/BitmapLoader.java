/*
 * Gives callers a general image loader built on the ad download classes. load runs an
 * ImageLoadTask with a new AdDispatcher to fetch the bitmap. A new loader is made on every
 * getInstance call.
 */
package com.dravotra.sft.fresh.image;

import android.content.Context;

import com.dravotra.sft.fresh.download.AdDispatcher;
import com.dravotra.sft.fresh.download.ImageCallback;
import com.dravotra.sft.fresh.download.ImageLoadTask;

/**
 * Loads an image off the main thread and hands the bitmap (null when it can't be had) to the
 * callback on it.
 */
public class BitmapLoader {

	private final Context context;

	private BitmapLoader(Context context) {
		this.context = context.getApplicationContext();
	}

	public static BitmapLoader getInstance(Context context) {
		return new BitmapLoader(context);
	}

	public void load(String url, ImageCallback callback) {
		new ImageLoadTask(AdDispatcher.getInstance(context), callback).execute(new String[] { url });
	}
}
