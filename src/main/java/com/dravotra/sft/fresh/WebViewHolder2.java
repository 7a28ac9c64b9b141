/*
 * Holds an ExtendedWebView along with an error layout, icon and text and a progress bar, each
 * found once at construction.
 */
package com.dravotra.sft.fresh;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.ExtendedWebView;

public class WebViewHolder2 {
	public WebViewHolder2(View view) {
		this.webView = (ExtendedWebView) view.findViewById(R.id.webView);
		// These read layout_error, img_error and text_error, the same ids PullDownViewHolder
		// stores as its header views.
		this.loadingLayout = (RelativeLayout) view.findViewById(R.id.layout_error);
		this.loadingIcon = (ImageView) view.findViewById(R.id.img_error);
		this.loadingText = (TextView) view.findViewById(R.id.text_error);
		this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
	}

	public ImageView loadingIcon;
	public RelativeLayout loadingLayout;
	public TextView loadingText;
	public ProgressBar progressBar;
	public ExtendedWebView webView;
}
