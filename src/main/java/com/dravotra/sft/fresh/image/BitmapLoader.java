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

	private static BitmapLoader instance;

	private final Context context;

	private BitmapLoader(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized BitmapLoader getInstance(Context context) {
		if (instance == null) {
			instance = new BitmapLoader(context);
		}
		return instance;
	}

	public void load(String url, ImageCallback callback) {
		new ImageLoadTask(AdDispatcher.getInstance(context), callback).execute(new String[] { url });
	}
}
