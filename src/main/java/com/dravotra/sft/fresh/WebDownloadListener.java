/*
 * Sends a download started in the article page's WebView out to another app. The URL is logged and
 * opened with an ACTION_VIEW intent, so whichever app handles that URI receives the file instead
 * of the WebView.
 */
package com.dravotra.sft.fresh;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.dravotra.sft.fresh.utils.Logger;

/**
 * A link in the article page that names a file to download is handed to the system (the browser)
 * rather than loaded in the WebView.
 */
class WebDownloadListener implements DownloadListener {

	final ArticleDetailActivity activity;

	WebDownloadListener(ArticleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		Logger.info(ArticleDetailActivity.TAG3, "onDownloadStart :: url = " + url);
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// NEW_TASK starts the handling app in its own task instead of on top of the article
		// screen's stack.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}
}
