package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.ExtendedWebView;

/**
 * loadingLayout, loadingIcon and loadingText share ids and types with PullDownViewHolder's header
 * fields.
 */
public class WebViewHolder2 {
	public WebViewHolder2(View view) {
		// This must be ExtendedWebView; a plain WebView under this id fails the cast.
		this.webView = (ExtendedWebView) view.findViewById(2131492881);
		this.loadingLayout = (RelativeLayout) view.findViewById(2131493685);
		this.loadingIcon = (ImageView) view.findViewById(2131493686);
		this.loadingText = (TextView) view.findViewById(2131493687);
		this.progressBar = (ProgressBar) view.findViewById(2131492899);
	}

	public ImageView loadingIcon;
	public RelativeLayout loadingLayout;
	public TextView loadingText;
	public ProgressBar progressBar;
	public ExtendedWebView webView;
}
