/*
 * Inflates the article detail layout into an activity and keeps direct references to its title bar
 * controls, empty-state text, web view, loading overlay and progress bar as public fields. Callers
 * read and change these fields directly, so the holder must be built once before any of them is
 * touched.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.MarqueeTextView;

public class ArticleDetailViewHolder {
	public RelativeLayout titleBar;
	public ImageButton backButton;
	public MarqueeTextView titleView;
	public ImageView shareIcon;
	public ImageButton menuButton;
	public ImageView menuIcon;

	public TextView emptyText;

	public WebView contentWebView;
	
	public RelativeLayout loadingLayout;
	public ImageView loadingIcon;
	public TextView loadingText;

	public ProgressBar progressBar;
	
	public ArticleDetailViewHolder(Activity activity) {
		// Must come first, because findViewById only finds views once the layout is set; it also
		// replaces whatever content the activity already showed.
		activity.setContentView(R.layout.fresh_activity_article);
		this.titleBar = (RelativeLayout) activity
				.findViewById(R.id.title_bar);
		this.backButton = (ImageButton) activity
				.findViewById(R.id.back_btn);
		// A view of another type under this id fails with a ClassCastException when the holder is
		// built.
		this.titleView = (MarqueeTextView) activity.findViewById(R.id.title_lable);
		this.shareIcon = (ImageView) activity.findViewById(R.id.btn_title_share);
		this.menuButton = (ImageButton) activity.findViewById(R.id.menu_btn);
		this.menuIcon = (ImageView) activity.findViewById(R.id.menu_icon);
		this.emptyText = (TextView) activity.findViewById(R.id.empty_text);
		this.contentWebView = (WebView) activity
				.findViewById(R.id.web_view);
		this.loadingLayout = (RelativeLayout) activity.findViewById(R.id.loading);
		this.loadingIcon = (ImageView) activity.findViewById(R.id.loading_icon);
		this.loadingText = (TextView) activity.findViewById(R.id.loading_text);
		this.progressBar = (ProgressBar) activity.findViewById(R.id.progressBar);
	}
}
