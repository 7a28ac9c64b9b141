/*
 * Sets the fresh_activity_advlist layout as the activity's content and keeps references to its
 * views. These are the shared title bar controls, the empty-state text, the product list view, a
 * progress bar and the loading overlay with its icon and text. Fields are public and filled once
 * in the constructor, which must run before any of them is read. An id missing from the layout
 * leaves its field null.
 */
package com.dravotra.sft.fresh;

import android.app.Activity;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravotra.sft.fresh.view.MarqueeTextView;

public class ProductListViewHolder {
	public RelativeLayout titleBar;
	public ImageButton backButton;
	public MarqueeTextView titleView;
	/**
	 * Holds the btn_title_share ImageView, the same view the other holders keep as shareIcon.
	 */
	public ImageView shareButton;
	public ImageButton menuButton;
	public ImageView menuIcon;

	public TextView emptyText;

	public ListView productList;
	public ProgressBar progressBar;
	
	public RelativeLayout loadingLayout;
	public ImageView loadingIcon;
	public TextView loadingText;

	public ProductListViewHolder(Activity activity) {
		activity.setContentView(R.layout.fresh_activity_advlist);
		this.titleBar = (RelativeLayout) activity.findViewById(R.id.title_bar);
		this.backButton = (ImageButton) activity.findViewById(R.id.back_btn);
		this.titleView = (MarqueeTextView) activity.findViewById(R.id.title_lable);
		this.shareButton = (ImageView) activity.findViewById(R.id.btn_title_share);
		this.menuButton = (ImageButton) activity.findViewById(R.id.menu_btn);
		this.menuIcon = (ImageView) activity.findViewById(R.id.menu_icon);
		this.emptyText = (TextView) activity.findViewById(R.id.empty_text);
		this.productList = (ListView) activity.findViewById(R.id.list_view);
		this.progressBar = (ProgressBar) activity.findViewById(R.id.progressBar);
		this.loadingLayout = (RelativeLayout) activity.findViewById(R.id.loading);
		this.loadingIcon = (ImageView) activity.findViewById(R.id.loading_icon);
		this.loadingText = (TextView) activity.findViewById(R.id.loading_text);
	}
}
