package com.dravotra.sft.fresh;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

/**
 * Chrome client for the article detail web view; it only consumes page console output.
 */
class ArticleDetailChromeClient extends WebChromeClient{

	final ArticleDetailActivity activity;
	
	ArticleDetailChromeClient(ArticleDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		// you may print out the console message for debugging purpose
		// return false to let the message print into LogCat
		return true;
	}

}
