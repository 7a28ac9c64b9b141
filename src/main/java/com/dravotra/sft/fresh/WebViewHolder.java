/*
 * Sets the web-view layout as content and caches the shared title bar views and the WebView. The
 * holder only finds the WebView; its settings, clients and the URL to load are set by the code
 * using it.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.MarqueeTextView;

public class WebViewHolder {
	public RelativeLayout titleBar;
	public ImageButton backButton;
	public MarqueeTextView titleText;
	public ImageView titleIcon;
	public ImageButton rightButton;
	public ImageView rightIcon;
	public TextView rightText;
	/**
	 * Found by web_view; the cast fails at construction if the layout uses a different class.
	 */
	public WebView webView;
	
	public WebViewHolder(Activity activity){
		// Installed first so the lookups search this layout.
		activity.setContentView(R.layout.activity_web_view);
		this.titleBar = (RelativeLayout) activity.findViewById(R.id.title_bar);
		this.backButton = (ImageButton) activity.findViewById(R.id.back);
		this.titleText = (MarqueeTextView) activity.findViewById(R.id.title_bar_text);
		this.titleIcon = (ImageView) activity.findViewById(R.id.title_bar_icon);
		this.rightButton = (ImageButton) activity.findViewById(R.id.title_bar_right_button);
		this.rightIcon = (ImageView) activity.findViewById(R.id.title_bar_right_button_icon);
		this.rightText = (TextView) activity.findViewById(R.id.title_bar_right_button_text);
		this.webView = (WebView) activity.findViewById(R.id.web_view);
	}
}
