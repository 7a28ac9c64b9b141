/*
 * Receives download progress for topic images on behalf of a TopicImageAdapter and ignores every
 * update; it keeps the adapter reference without using it.
 */
package com.dravotra.sft.fresh.view.adapter;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class ImageProgressCallback implements ImageLoadingProgressListener {
	
	final TopicImageAdapter adapter;

	ImageProgressCallback(TopicImageAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onProgressUpdate(String s, View v, int current, int total) {
	}
}
